/* Stand-in for the messenger host (not part of the plug-in): the result of loading one skin file. */
package com.qnext.skin;

import java.util.ArrayList;
import java.util.List;

public class SkinParser {
    final String resource;
    final List<SkinTemplate> templates = new ArrayList<>();

    SkinParser(String resource) {
        this.resource = resource;
    }
}
