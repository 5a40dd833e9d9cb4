package fr.dranevan.events.interfaces;

/**
 * <p>Interface de gestion du log.</p>
 * 
 * Cette interface centralise la gestion des informations entre les composants passant
 * par des méthodes et variables protected qui ne peuvent donc pas être récupérer facilement.
 * <pre>
 * <br>
 * 	public abstract class Foo
 * 	{
 * 		protected Object bar;
 * 	}
 * <br>
 * 	public class Foo2
 * 	{
 * 		public Logger logger;
 * 		public Foo2(Logger j) { logger = j; }
 * 		fonction()
 * 		{
 * 			Foo e = new JeuSimple("titre");
 * 			logger.notice(this, "e.getTitre(), e.bar);
 * 		}
 * 	}
 * </pre>
 */
public interface Logger extends Observable
{
	/**
	 * Annonce un message publique
	 * 
	 * @param source objet émetteur du message
	 * @param message message publique
	 */
	public void notice (Object source, String message);
	
	/**
	 * Lève une erreur
	 * 
	 * @param source objet émetteur du message
	 * @param e message d'erreur
	 */
	public void error (Object source, Exception e);
	
	/**
	 * Lève un aventissement
	 * 
	 * @param source objet émetteur du message
	 * @param e message d'aventissement
	 */
	public void warning (Object source, Exception e);
}
