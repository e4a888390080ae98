package com.veltaren.android.util;

public final class Enums {
  private Enums() {
  }

  public enum SearchSource {
    user_typed, autocomplete, deeplink, suggestion, topsearch;

    /**
     * Returns short codes, not the constant names; the default branch is unreachable while every
     * constant has a case.
     */
    @Override
    public String toString(){
      switch (this){
        case user_typed:
          return "ukw";
        case autocomplete:
          return "sac";
        case deeplink:
          return "deeplink";
        case suggestion:
          return "sgp";
        case topsearch:
          return "ts";
        default:
          return "";
      }
    }
  }
}
