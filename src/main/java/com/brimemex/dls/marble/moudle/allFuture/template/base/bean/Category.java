/*
 * Category adds no members; it is a Tag subtype declared Serializable.
 */
package com.brimemex.dls.marble.moudle.allFuture.template.base.bean;

import java.io.Serializable;

public class Category extends Tag implements Serializable {
}
