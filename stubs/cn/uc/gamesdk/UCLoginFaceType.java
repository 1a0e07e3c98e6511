// Stand-in for the UC game SDK's UCLoginFaceType: only the value the game uses.
package cn.uc.gamesdk;

public enum UCLoginFaceType {
    USE_WIDGET
}
