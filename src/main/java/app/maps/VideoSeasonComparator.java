/*
 * Orders videos by how many quarters ahead of the current season the quarter taken from each
 * description lies, counting forward and wrapping from 4 back to 1.
 */
package app.maps;

import com.norbelor.ndmaalert.Main.ActivityGlobalLens;
import com.norbelor.ndmaalert.model.VideoItem;

import java.util.Comparator;

public final class VideoSeasonComparator implements Comparator<VideoItem> {
    public final int season;

    public VideoSeasonComparator(ActivityGlobalLens activityGlobalLens, int season) {
        this.season = season;
    }

    public final int compare(VideoItem start, VideoItem end) {
        int startQuarter = ActivityGlobalLens.quarterOf(start.getDescription());
        int endQuarter = ActivityGlobalLens.quarterOf(end.getDescription());

        // Adding 4 keeps the value non-negative before the modulo. With season 3, quarters 3, 4, 1
        // and 2 give distances 0, 1, 2 and 3; for quarter 1 the sum is (1 - 3 + 4) % 4 = 2.
        int startDist = (startQuarter - season + 4) % 4;
        int endDist = (endQuarter - season + 4) % 4;
        // For quarters 1 to 4 both distances lie between 0 and 3, so the difference stays small
        // and cannot overflow.
        return startDist - endDist;
    }
}
