/*
 * Static rectangle and oval templates, created lazily by findBestMatch and reused.
 */
package com.instabug.chat.annotation.recognition;

import java.util.ArrayList;

public abstract class TemplateCache {

    public static ArrayList<Template> rectTemplates;

    public static ArrayList<Template> ovalTemplates;
}
