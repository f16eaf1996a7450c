// Stand-in for the vivo ad SDK's VivoAdError. These stand-ins never fail, so none is ever made.
package com.vivo.mobilead.unified.base;

public class VivoAdError {
}
