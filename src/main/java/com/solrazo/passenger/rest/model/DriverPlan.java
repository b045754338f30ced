package com.solrazo.passenger.rest.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every query below walks plannedSteps in list order and treats a null list like an empty one, so
 * the order of steps affects the answers of getActiveStep and isDroppingOffFirst.
 */
public class DriverPlan {

    List<DriverStep> plannedSteps;

    /**
     * Get the currently active {@link DriverStep} for this driver
     */
    public DriverStep getActiveStep() {
        DriverStep result = null;
        if (plannedSteps != null) {
            for (DriverStep originalStep : plannedSteps) {
                DriverStep step = originalStep;
                // The first ACTIVE step in list order wins. The result is null when the list is
                // null or no step is ACTIVE.
                if (DriverStep.ACTIVE.equals(step.getDriverState())) {
                    result = step;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Get all other {@link DriverStep}s for this driver, that corresponds
     * to other bookings.
     */
    public List<DriverStep> getOtherRiderSteps(String bookingCode) {
        List<DriverStep> result = new ArrayList<>();
        if (plannedSteps != null) {
            for (DriverStep originalStep : plannedSteps) {
                DriverStep step = originalStep;
                // bookingCode must be non-null here because equals is called on it. Only ACTIVE,
                // DRIVER_ACCEPTED and COMPLETED steps count. The result is never null, only empty.
                if (!bookingCode.equals(step.getBookingCode())
                        && (DriverStep.ACTIVE.equals(step.getDriverState())
                        || DriverStep.DRIVER_ACCEPTED.equals(step.getDriverState())
                        || DriverStep.COMPLETED.equals(step.getDriverState()))) {
                    result.add(step);
                }
            }
        }
        return result;
    }

    /**
     * Given a booking, checks if this booking will be dropped off before the other booking for this driver
     */
    public boolean isDroppingOffFirst(String bookingCode) {
        // With no list, or no matching drop-off step, the answer defaults to true.
        boolean result = true;
        if (plannedSteps != null) {
            for (DriverStep originalStep : plannedSteps) {
                DriverStep step = originalStep;
                // Only the first drop-off in list order in one of these states decides the result.
                // A COMPLETED drop-off of another booking earlier in the list makes this false.
                if (!step.isPickingUpStep() &&
                        (DriverStep.ACTIVE.equals(step.getDriverState())
                        || DriverStep.DRIVER_ACCEPTED.equals(step.getDriverState())
                        || DriverStep.COMPLETED.equals(step.getDriverState()))) {
                    result = bookingCode.equals(step.getBookingCode());
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Given a booking, check if there is another booking for the same driver.
     */
    public boolean hasOtherRider(String bookingCode) {
        boolean result = false;
        if (plannedSteps != null) {
            for (DriverStep originalStep : plannedSteps) {
                DriverStep step = originalStep;
                // Unlike getOtherRiderSteps, a null bookingCode does not throw here; every step in
                // these states then counts as another rider.
                if (!step.getBookingCode().equals(bookingCode)
                        && (DriverStep.DRIVER_ACCEPTED.equals(step.getDriverState())
                        || DriverStep.ACTIVE.equals(step.getDriverState())
                        || DriverStep.COMPLETED.equals(step.getDriverState()))) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Given a booking, check if there is another booking for the same driver,
     * been dropped off already.
     */
    public boolean hasDroppedOffOtherRider(String bookingCode) {
        boolean result = false;
        if (plannedSteps != null) {
            for (DriverStep originalStep : plannedSteps) {
                DriverStep step = originalStep;
                // Only drop-off steps that are already COMPLETED count; pick-ups and other states
                // are ignored.
                if (!step.getBookingCode().equals(bookingCode)
                        && !step.isPickingUpStep()
                        && DriverStep.COMPLETED.equals(step.getDriverState())) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
}
