package fr.dranevan.events;

/**
 * Événément de type log.
 */
public class LogEvent extends Event
{
	/**
	 * Type de log
	 */
	public enum Level
	{
		/**
		 * Annonce publique
		 */
		NOTICE,
		/**
		 * Avertissement
		 */
		WARNING,
		/**
		 * Erreur
		 */
		ERROR,
		/**
		 * Erreur fatale
		 */
		FATAL
	}
	
	/**
	 * Assigned only in the constructor, and no setters exist.
	 */
	private String message;
	private Object source;
	private Exception exception;
	private Level level;
	
	/**
	 * Constructeur.
	 * 
	 * @param level level du log
	 * @param source objet source du log
	 * @param message message indiquant ce qui s'est passé
	 */
	public LogEvent(Level level, Object source, String message)
	{
		// Leaves the exception null, so getException must be null-checked.
		this(level, source, message, null);
	}
	
	/**
	 * Constructeur.
	 * 
	 * @param level level du log
	 * @param source objet source du log
	 * @param message message indiquant ce qui s'est passé
	 * @param e exception rattachée (peut être null)
	 */
	public LogEvent(Level level, Object source, String message, Exception e)
	{
		// No value is checked, and level may be null. EventManager only produces NOTICE, WARNING
		// and ERROR.
		this.level = level;
		this.source = source;
		this.message = message;
		this.exception = e;
	}
	
	/**
	 * Getter
	 * 
	 * @return le niveau du log
	 */
	public Level getLevel()
	{
		return level;
	}
	
	/**
	 * Getter
	 * 
	 * @return le message lié au log
	 */
	public String getMessage()
	{
		return message;
	}
	
	/**
	 * Getter
	 * 
	 * @return la source associé au log
	 */
	public Object getSource()
	{
		return source;
	}
	
	/**
	 * Getter
	 * 
	 * @return l'exception associé au log (peut être null)
	 */
	public Exception getException()
	{
		return exception;
	}
}
