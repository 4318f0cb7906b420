package rewards;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import kotlin.jvm.internal.Ref;

/** Marks the reward as earned when the rewarded ad grants it. */
public final class RewardListener implements OnUserEarnedRewardListener {
    public final Ref.BooleanRef rewardEarned;

    public RewardListener(Ref.BooleanRef rewardEarned) {
        this.rewardEarned = rewardEarned;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        // Only ever set to true here and never cleared, so a reused ref keeps an earlier reward.
        rewardEarned.element = true;
    }
}
