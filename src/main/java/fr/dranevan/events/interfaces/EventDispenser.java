package fr.dranevan.events.interfaces;

import fr.dranevan.events.Event;
import fr.dranevan.events.EventManagerException;

/**
 * Interface distribuant des évennements aux observateurs.
 * 
 * @see Observable
 */
public interface EventDispenser extends Observable
{
	/**
	 * Déclare un nouvel événement.
	 * 
	 * Cette méthode déclarera un nouvel événement à tout les observateurs inscrit
	 * pour répondre à cet événement.
	 * 
	 * @param event L'événement qui s'est déroulé
	 * @throws EventManagerException En cas d'erreur
	 */
	public void fire (Event event) throws EventManagerException;
}
