// Stand-in for the UC game SDK's UCLogLevel: only the value the game uses.
package cn.uc.gamesdk;

public enum UCLogLevel {
    DEBUG
}
