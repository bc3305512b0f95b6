/*
 * A checked exception that carries only a message supplied by the caller.
 */
package app.share;

public final class ShareException
  extends Exception
{
  private static final long serialVersionUID = -7397331487240298819L;
  
  public ShareException(String message)
  {
    super(message);
  }
}
