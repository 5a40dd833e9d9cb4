package fr.dranevan.events.interfaces;

/**
 * Interface devant être implémenté par les classes souhaitant inscrire des observateurs.
 */
public interface Observable
{
	/**
	 * Ajoute un observateur pour une classe.
	 * 
	 * @param observer Un objet ayant au moins une méthode avec l'annotation {@link fr.dranevan.events.EventHandler EventHandler}.
	 */
	public void addObserver (Observer observer);
}
