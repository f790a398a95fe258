package app.onboarding;

public interface OnBoardingView {
   void setButtonEnabled(boolean enabled);

   /**
    * The other two methods take boolean flags, while setItems takes an rm.a_2.
    */
   void setItems(rm.a_2 items);

   void setLoadingVisible(boolean isLoadingVisible);
}
