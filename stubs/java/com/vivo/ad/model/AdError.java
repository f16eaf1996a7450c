// Stand-in for the vivo ad SDK's splash AdError. These stand-ins never fail, so none is ever made.
package com.vivo.ad.model;

public class AdError {
}
