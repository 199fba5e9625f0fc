package es.alvito.jgbeanclock;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class JgBeanClock extends JLabel implements Runnable {

    private volatile Thread thread;
    private volatile boolean running;
    private String simpleDateFormatPattern = "HH:mm:ss";
    private Calendar startTime;
    private long millisAccumulated;

    public String getSimpleDateFormatPattern() {
        return simpleDateFormatPattern;
    }

    public void setSimpleDateFormatPattern(String simpleDateFormatPattern) {
        this.simpleDateFormatPattern = simpleDateFormatPattern;
    }

    public JgBeanClock() {
        setText("hh:mm:ss");
        running = false;
        startTime = Calendar.getInstance();
        millisAccumulated = 0;
    }

    @Override
    public void run() {
        // running is checked only after each one-second sleep, so the thread ends up to a second
        // after pause, stop, lap or a new start.
        do {
            try {
                SwingUtilities.invokeLater(this::showTime);

                Thread.sleep(1000);
            } catch (InterruptedException ex) {
                Logger.getLogger(JgBeanClock.class.getName()).log(Level.SEVERE, null, ex);
            }
        } while (running && thread == Thread.currentThread());
    }

    public void start() {
        start(true);
    }

    public void start(boolean reset) {
        if (reset) {
            millisAccumulated = 0;
        }

        // After lap() the time is still counting from startTime; pause() and stop() clear thread.
        if (reset || thread == null) {
            startTime = Calendar.getInstance();
        }
        running = true;
        thread = new Thread(this);
        thread.start();
    }

    // Freezes the display; the elapsed time keeps counting from startTime
    public void lap() {
        running = false;
    }

    public void pause() {
        Calendar currentTime = Calendar.getInstance();
        // Folds this run into the total so start(false) resumes from it.
        if (thread != null) {
            millisAccumulated += currentTime.getTimeInMillis() - startTime.getTimeInMillis();
        }
        startTime = currentTime;

        running = false;
        thread = null;

        showTime();
    }

    public void stop() {
        running = false;
        thread = null;

        startTime = Calendar.getInstance();
        millisAccumulated = 0;

        showTime();
    }

    private void showTime() {
        Calendar currentTime = Calendar.getInstance();

        // Elapsed time is the total from earlier runs plus the time since the last start, e.g.
        // 5000 ms accumulated plus 2500 ms gives 7500 ms.
        long diffTimeInMillis = millisAccumulated + (currentTime.getTimeInMillis() - startTime.getTimeInMillis());
        // Elapsed seconds are added to today's midnight so they can be formatted as a time of day
        Calendar shownTime = Calendar.getInstance();
        shownTime.set(Calendar.HOUR_OF_DAY, 0);
        shownTime.set(Calendar.MINUTE, 0);
        shownTime.set(Calendar.SECOND, 0);
        // Integer division drops the milliseconds, so 7999 ms shows as 00:00:07.
        shownTime.add(Calendar.SECOND, (int) (diffTimeInMillis / 1000));

        // The pattern is read on every update, so a setter change shows on the next tick.
        SimpleDateFormat timeFormat = new SimpleDateFormat(simpleDateFormatPattern, getLocale());
        setText(timeFormat.format(shownTime.getTime()));
    }
}
