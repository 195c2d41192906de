/*
 * Stand-in for Huawei Mobile Services' player (game service), which no registry serves.
 */
package com.huawei.hms.jos.games.player;

public class Player {

    private final String playerId;
    private final String displayName;

    public Player(String playerId, String displayName) {
        this.playerId = playerId;
        this.displayName = displayName;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getDisplayName() {
        return displayName;
    }
}
