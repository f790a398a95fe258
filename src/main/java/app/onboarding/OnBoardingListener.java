/*
 * Callback with a single method, called to signal that onboarding has finished.
 */
package app.onboarding;

public interface OnBoardingListener {
    void onFinished();
}
