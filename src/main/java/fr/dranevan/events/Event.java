package fr.dranevan.events;

/**
 * Classe abstraite devant être étendue par tous les événements qui seront déclenché
 **/
public abstract class Event
{
	/**
	 * Constructeur.
	 */
	public Event () {}
}
