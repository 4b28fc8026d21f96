/*
 * One sign-in fruit. Its score, name and id are fixed when it is built; only the collected flag
 * can change later, through setCollected.
 */
package com.sysarel.bean;

//签到果实
public class WaterBallBean {

    private final String score;
    private final String name;
    private final String id;
    private boolean collected;

    public WaterBallBean(String score, String name, String id, boolean collected) {
        this.score = score;
        this.name = name;
        this.id = id;
        this.collected = collected;
    }

    public String getScore() {
        return score;
    }

    public String getName() {
        return name;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }
}
