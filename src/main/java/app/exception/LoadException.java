package app.exception;

import jd.d0;

/**
 * Carries either a d0 value in error or a wrapped cause; whichever constructor is not used leaves
 * the other null.
 */
public final class LoadException extends Exception {
   public d0 error;

   public LoadException(d0 error) {
      this.error = error;
   }

   public LoadException(Exception cause) {
      super(cause);
   }
}
