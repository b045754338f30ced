/*
 * Reply that adds a link method string, with Lombok accessors, to DefaultResponse.
 */
package com.solrazo.passenger.rest.model;

import lombok.Getter;
import lombok.Setter;

public class LinkProfileResponse extends DefaultResponse {

    @Getter
    @Setter
    private String linkMethod;

}
