package fr.dranevan.events;

/**
 * Exception pouvant être émise par l'EventManager.
 */
public class EventManagerException extends RuntimeException
{
	private static final long serialVersionUID = -6766792808443078940L;

	/**
	 * Constructor.
	 */
	public EventManagerException(String message, Throwable cause)
	{
		// Unchecked, so callers of fire and of the Logger methods need not declare it.
		super(message, cause);
	}
}
