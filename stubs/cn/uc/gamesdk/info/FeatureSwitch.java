// Stand-in for the UC game SDK's feature switches: the game passes two and the stand-in has no
// feature they turn on or off.
package cn.uc.gamesdk.info;

public class FeatureSwitch {
    public FeatureSwitch(boolean first, boolean second) {
    }
}
