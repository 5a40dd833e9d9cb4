package fr.dranevan.events;

import java.lang.reflect.Method;

/**
 * Structure de données stockant un observateur, une méthode et la classe de l'événement
 * répondu par cette méthode.
 */
public class Registration
{
	/**
	 * Classe cible.
	 */
	public final Class<? extends Event> ev_class;
	
	/**
	 * Méthode cible.
	 */
	public final Method method;
	
	/**
	 * Observateur.
	 */
	public final Object observer;
	
	/**
	 * Constructor.
	 * 
	 * @param ev_class Classe de l'événement
	 * @param observer Observateur
	 * @param m Méthode cible
	 */
	public static Registration create (Class<? extends Event> ev_class, Object observer, Method m)
	{
		return new Registration(ev_class, observer, m);
	}
	
	/**
	 * Constructor.
	 * 
	 * @param m Méthode de l'observateur
	 * @param observer Observateur
	 */
	public static Registration create (Method m, Object observer)
	{
		// Only the number of parameters is checked here. The type is checked by asSubclass below.
		Class<?>[] params = m.getParameterTypes();
		
		if (params.length == 1)
		{
			// Needed because getDeclaredMethods also returns private and protected methods.
			m.setAccessible(true);
			// Throws ClassCastException if the parameter is not an Event type. During addObserver
			// this stops the scan, and earlier methods stay registered.
			Class<? extends Event> ev_class = params[0].asSubclass(Event.class);
			return new Registration (ev_class, observer, m);
		}
		return null;
	}
	
	/**
	 * Constructor.
	 * 
	 * @param observer Observateur
	 * @param method Nom de la méthode de l'observateur
	 * @param parameters types de paramètres doivent être déclaré dans la méthode cible
	 */
	public static Registration create (Object observer, String method, Class<?>[] parameters)
	{
		try
		{
			// getMethod finds only public methods, including inherited ones.
			return create(observer.getClass().getMethod(method, parameters), observer);
		}
		catch (NoSuchMethodException | SecurityException e)
		{
			return null;
		}
	}
	
	private Registration (Class<? extends Event> ev_class, Object observer, Method m)
	{
		this.observer = observer;
		this.method = m;
		this.ev_class = ev_class;
	}

	/**
	 * Must agree with equals.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((ev_class == null) ? 0 : ev_class.hashCode());
		result = prime * result + ((method == null) ? 0 : method.hashCode());
		result = prime * result + ((observer == null) ? 0 : observer.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (obj == null) return false;
		if (!(obj instanceof Registration)) return false;
		Registration other = (Registration) obj;
		if (ev_class == null)
		{
			if (other.ev_class != null) return false;
		}
		else if (!ev_class.equals(other.ev_class)) return false;
		if (method == null)
		{
			if (other.method != null) return false;
		}
		else if (!method.equals(other.method)) return false;
		if (observer == null)
		{
			if (other.observer != null) return false;
		}
		else if (!observer.equals(other.observer)) return false;
		return true;
	}

}
