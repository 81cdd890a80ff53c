package cn.elreza.gamepad.stats;

import java.io.IOException;

/**
 * Runs GamepadStatistics.uploadStats off the caller's thread; a failure is only printed.
 */
class StatsUploadThread extends Thread {

    private final GamepadStatistics statistics;

    StatsUploadThread(GamepadStatistics statistics) {
        this.statistics = statistics;
    }

    @Override
    public void run() {
        try {
            statistics.uploadStats();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
