package com.obbelio.app.activity;

public final class EmptyUnitAction extends wc.i_2 implements vc.a_2 {
   /**
    * A shared callback that does nothing and returns kc.i_2.a.
    */
   public static final EmptyUnitAction INSTANCE = new EmptyUnitAction();

   @Override
   public final Object a() {
      return kc.i_2.a;
   }
}
