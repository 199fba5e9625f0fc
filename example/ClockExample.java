/*
 * Builds, on the Swing event thread, a window holding one JgBeanClock and five buttons that each
 * run a single clock call when clicked; an optional first argument is passed as the clock's date
 * format pattern before the window is shown.
 */
package example;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import es.alvito.jgbeanclock.JgBeanClock;

// Puts a JgBeanClock in a window with one button per call. Run after the build:
// java -cp target/classes example/ClockExample.java [pattern]
public class ClockExample {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            JgBeanClock clock = new JgBeanClock();
            if (args.length > 0) {
                clock.setSimpleDateFormatPattern(args[0]);
            }

            JFrame frame = new JFrame("JgBeanClock");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setLayout(new FlowLayout());
            frame.add(clock);
            addButton(frame, "Start", clock::start);
            // Resume differs from Start only by passing false to start.
            addButton(frame, "Resume", () -> clock.start(false));
            addButton(frame, "Pause", clock::pause);
            addButton(frame, "Lap", clock::lap);
            addButton(frame, "Stop", clock::stop);
            frame.pack();
            frame.setVisible(true);
        });
    }

    private static void addButton(JFrame frame, String name, Runnable call) {
        JButton button = new JButton(name);
        // The event is ignored, so any no-argument call can back a button.
        button.addActionListener(e -> call.run());
        frame.add(button);
    }
}
