// Stand-in for the UC game SDK's UCOrientation: only the value the game uses.
package cn.uc.gamesdk;

public enum UCOrientation {
    PORTRAIT
}
