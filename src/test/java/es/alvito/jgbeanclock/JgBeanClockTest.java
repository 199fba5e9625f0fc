/*
 * Drives a fresh JgBeanClock per test with real sleeps and calls to start, pause, lap, stop and
 * the pattern setter, checking the label text in whole elapsed seconds.
 */
package es.alvito.jgbeanclock;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class JgBeanClockTest {

    private final JgBeanClock clock = new JgBeanClock();

    @After
    public void endThread() {
        // Pausing after every test keeps the clock from counting on once the test ends.
        clock.pause();
    }

    @Test
    public void startCountsFromZero() throws InterruptedException {
        clock.start();
        Thread.sleep(1200);
        clock.pause();
        // Plain start() discards the earlier 1.2 s, so 1.5 s more truncates to 00:00:01.
        clock.start();
        Thread.sleep(1500);
        clock.pause();
        assertEquals("00:00:01", clock.getText());
    }

    @Test
    public void pauseKeepsTotalAndResumeSkipsPausedTime() throws InterruptedException {
        clock.start();
        Thread.sleep(1200);
        clock.pause();
        assertEquals("00:00:01", clock.getText());
        Thread.sleep(1500);
        assertEquals("00:00:01", clock.getText());
        clock.pause();
        assertEquals("00:00:01", clock.getText());
        // Resuming adds 1.2 s to the kept 1.2 s, so 2.4 s shows as 00:00:02.
        clock.start(false);
        Thread.sleep(1200);
        clock.pause();
        assertEquals("00:00:02", clock.getText());
    }

    @Test
    public void lapFreezesLabelWhileTimeKeepsCounting() throws InterruptedException {
        clock.start();
        Thread.sleep(1200);
        clock.lap();
        String shown = clock.getText();
        Thread.sleep(1500);
        assertEquals(shown, clock.getText());
        clock.pause();
        // After pause the label shows the full 2.7 s.
        assertEquals("00:00:02", clock.getText());
        clock.start(false);
        clock.lap();
        Thread.sleep(800);
        // Calling start(false) while running does not reset, so 2.7 + 0.8 = 3.5 s shows 00:00:03.
        clock.start(false);
        clock.pause();
        assertEquals("00:00:03", clock.getText());
        clock.start();
        clock.lap();
        Thread.sleep(1200);
        assertEquals("00:00:00", clock.getText());
    }

    @Test
    public void stopShowsZeroAndClearsTotal() throws InterruptedException {
        clock.start();
        Thread.sleep(1200);
        clock.pause();
        clock.stop();
        assertEquals("00:00:00", clock.getText());
        clock.start(false);
        Thread.sleep(1200);
        clock.pause();
        assertEquals("00:00:01", clock.getText());
    }

    @Test
    public void patternIsUsedOnNextUpdate() {
        // The new pattern shows only after an update, here the one stop makes, so zero reads
        // 00:00.
        clock.setSimpleDateFormatPattern("mm:ss");
        clock.stop();
        assertEquals("00:00", clock.getText());
    }
}
