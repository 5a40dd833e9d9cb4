package fr.dranevan.events;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>Annotation servant à marquer les méthodes pour l'EventManager.</p>
 * 
 * Pour enregistrer une méthode avec l'EventManager, il faut ajouter l'annotation EventHandler
 * à une méthode possédant un unique paramètre qui soit la classe/une des sous-classes de l'événement
 * que l'on essaye d'atteindre.
 * 
 * <h1>Exemple :</h1>
 * <pre>
 * 	<code>
 * 		public class Class1 implements Observer
 * 		{
 * 			&#64;EventHandler
 * 			public void fired(Event event)
 * 			{
 * 				....
 * 			}
 * 		}
 * 	</code>
 * </pre>
 * 
 * <b>Note :</b>	Une méthode ne peut être déclaré qu'une seule fois avec l'annotation EventHandler.
 * 					Mais cependant, elle peut déclaré dans n'importe quelle classe implémentant le
 * 					design patern Observer. Si bien que l'on peut indiqué qu'une méthode soit déclarée
 * 					plusieurs fois.
 * 
 * @see EventManager
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {}
