// Stand-in for the games service's leaderboard: nothing is sent anywhere.
package standin.games;

public class GamesService {
    private long bestScore;
    private boolean leaderboardShown;

    public void submitScore(long score) {
        bestScore = Math.max(bestScore, score);
    }

    public long getBestScore() {
        return bestScore;
    }

    public void showLeaderboard() {
        leaderboardShown = true;
    }

    public boolean isLeaderboardShown() {
        return leaderboardShown;
    }
}
