package org.melravan.biomoby.shared.message;

import java.util.ArrayList;

/**
 * The exceptions of the service notes, each written as a mobyException element.
 */
public class MobyExceptions extends ArrayList<MobyException> {
}
