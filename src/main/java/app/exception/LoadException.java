/*
 * Checked exception carrying either a failed OkHttp Response or an underlying cause.
 */
package app.exception;

import okhttp3.Response;


public final class LoadException extends Exception {
   public Response error;

   public LoadException(Response error) {
      this.error = error;
   }

   public LoadException(Exception cause) {
      super(cause);
   }
}
