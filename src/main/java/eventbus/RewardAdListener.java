package eventbus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Runtime-retained annotation carrying a thread mode, a sticky flag and a priority.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RewardAdListener {
    /**
     * With no value set, the defaults are POSTING, not sticky and priority 0.
     */
    ThreadMode threadMode() default ThreadMode.POSTING;

    boolean sticky() default false;

    int priority() default 0;
}
