// Stand-in for Lottie's UserActionTaken enum, renamed into this package.
package anim;

public enum UserAction {
    SET_ANIMATION, SET_PROGRESS, SET_REPEAT_MODE, SET_REPEAT_COUNT, SET_IMAGE_ASSETS, PLAY_OPTION
}
