// Stand-in for the TagTextView library (com.view.text), which no registry serves: only the values this app uses.
package com.view.text.config;

public enum Type {
    TEXT, IMAGE, TEXT_IMAGE
}
