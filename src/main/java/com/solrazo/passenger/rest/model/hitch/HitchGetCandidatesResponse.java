package com.solrazo.passenger.rest.model.hitch;

import com.solrazo.passenger.model.HitchBooking;

import java.util.ArrayList;

/**
 * Passengers a driver can take on a route plan, and what the driver has already accepted on it.
 */
public class HitchGetCandidatesResponse extends DefaultHitchResponse {

    private HitchAcceptedBookingsInfo accepted;
    private ArrayList<HitchCandidate> bookings;

    public HitchAcceptedBookingsInfo getAccepted() {
        return accepted;
    }

    public ArrayList<HitchCandidate> getBookings() {
        return bookings;
    }

    /**
     * Bookings already accepted on the plan: how many, how many passengers they carry, the most
     * the car takes, and the passengers' photo URLs.
     */
    public static class HitchAcceptedBookingsInfo {

        private int bookingsNum;
        private int paxNum;
        private int maxNum;
        private ArrayList<String> paxPhoto;

        public int getBookingsNum() {
            return bookingsNum;
        }

        public int getPaxNum() {
            return paxNum;
        }

        public int getMaxNum() {
            return maxNum;
        }

        public ArrayList<String> getPaxPhoto() {
            return paxPhoto;
        }
    }

    /**
     * One candidate: a passenger's booking along the route.
     */
    public static class HitchCandidate {

        private HitchBooking booking;

        public HitchBooking getBooking() {
            return booking;
        }
    }
}
