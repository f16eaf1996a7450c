<?xml version="1.0" encoding="UTF-8"?>
<!--
  Rewrites values XML of AAR libraries (built for AAPT2) into what aapt 1 accepts:
   * <id name="x"/>                                  -> <item type="id" name="x"/>
   * <declare-styleable><attr name="android:foo" format="..."/>  -> format dropped
     (aapt 1: 'Attribute "android:foo" has already been defined')
   * the same <attr> twice in one <declare-styleable> -> second one dropped
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8"/>

  <xsl:template match="@*|node()">
    <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
  </xsl:template>

  <xsl:template match="/resources/id">
    <item type="id"><xsl:apply-templates select="@*|node()"/></item>
  </xsl:template>

  <xsl:template match="declare-styleable/attr[starts-with(@name, 'android:')]/@format"/>

  <xsl:template match="declare-styleable/attr[@name = preceding-sibling::attr/@name]"/>
</xsl:stylesheet>
