/*
 * Pairs a string payload with the registry it belongs to, both fixed at construction.
 */
package engine;

public final class PayloadEnvelope {

   public final Object payload;
   public final AdapterRegistry context;


   public PayloadEnvelope(AdapterRegistry context, String payload) {
      this.context = context;
      this.payload = payload;
   }
}
