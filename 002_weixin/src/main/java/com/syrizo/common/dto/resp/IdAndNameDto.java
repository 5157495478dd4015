/*
 * Serializable pair of a numeric id and a display name, with Lombok-generated accessors and
 * constructors.
 */
package com.syrizo.common.dto.resp;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class IdAndNameDto implements Serializable {
    private static final long serialVersionUID = 6614513405357164942L;

    /**
     * A boxed Long, so the id may be null.
     */
    private Long id;
    private String name;
}
