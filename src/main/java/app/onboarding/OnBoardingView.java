package app.onboarding;

public interface OnBoardingView {
   void setButtonEnabled(boolean enabled);

   /**
    * The other two methods take boolean flags, while setItems takes a Function0.
    */
   void setItems(kotlin.jvm.functions.Function0<?> items);

   void setLoadingVisible(boolean isLoadingVisible);
}
