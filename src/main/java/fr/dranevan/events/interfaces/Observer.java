package fr.dranevan.events.interfaces;

/**
 * Interface pouvant être implémenté.
 * 
 * Elle n'a aucune d'implémentation à exposé et sert simplement de garde fou. Chaque méthode pouvant
 * être appelé par le méthodes {@link fr.dranevan.events.interfaces.Observable#addObserver(Observer) Observable.addObserver} 
 * doit être annoté avec l'annotation EventHandler.
 * 
 * @see fr.dranevan.events.EventHandler
 */
public interface Observer {}
