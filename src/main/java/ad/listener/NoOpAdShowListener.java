/*
 * Stateless HongBaoDialog2.AdShowLinner shared through INSTANCE; the private constructor blocks
 * other instances.
 */
package ad.listener;

import com.fendedex.widget.HongBaoDialog2;

/** 无状态的空实现 */
public final class NoOpAdShowListener implements HongBaoDialog2.AdShowLinner {

    public static final NoOpAdShowListener INSTANCE = new NoOpAdShowListener();

    private NoOpAdShowListener() {
    }

}
