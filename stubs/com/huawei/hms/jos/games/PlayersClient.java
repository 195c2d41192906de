/*
 * Stand-in for Huawei Mobile Services' players client (game service), which no registry serves:
 * the current player is the signed-in account, and each game-begin event gets a new transaction id.
 */
package com.huawei.hms.jos.games;

import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import java.util.UUID;

public class PlayersClient {

    private final AuthHuaweiId account;

    PlayersClient(AuthHuaweiId account) {
        this.account = account;
    }

    public Task<Player> getCurrentPlayer() {
        if (account == null) {
            return new Task<Player>(null, false);
        }
        return new Task<Player>(new Player(account.getOpenId(), account.getDisplayName()), true);
    }

    public Task<String> submitPlayerEvent(String playerId, String eventId, String eventType) {
        String transactionId = "GAMEBEGIN".equals(eventType) ? UUID.randomUUID().toString() : eventId;
        Log.i("PlayersClient", eventType + " player=" + playerId + " transaction=" + transactionId);
        return new Task<String>(transactionId, true);
    }
}
