package com.solrazo.passenger.rest.model.rewards;

import java.util.List;

/**
 * How to use a reward: the instruction lines, and the index of the line after which the reward's
 * code is shown. Fields are package-private so Steps$$Parcelable can read and write them directly.
 */
public class Steps {

    List<String> steps;
    int codeDisplayIndex;

    public List<String> getSteps() {
        return steps;
    }

    public void setSteps(List<String> steps) {
        this.steps = steps;
    }

    public int getCodeDisplayIndex() {
        return codeDisplayIndex;
    }

    public void setCodeDisplayIndex(int codeDisplayIndex) {
        this.codeDisplayIndex = codeDisplayIndex;
    }
}
