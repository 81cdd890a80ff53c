package cn.elreza.gamepad.server;

import com.google.gson.Gson;

import java.util.List;

/**
 * Writes one page of the game list as the JSON that GameListResponse.gameList carries.
 */
final class GameListJson {
    private GameListJson() {
    }

    /**
     * A JSON array of the count summaries from start on; an empty array when count is 0.
     */
    static String toJsonPage(List<MGameSummary> games, int start, int count) {
        return new Gson().toJson(games.subList(start, start + count));
    }
}
