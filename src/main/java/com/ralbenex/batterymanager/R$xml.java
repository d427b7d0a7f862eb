/*
 * Maps XML resource names to int IDs, for lookups such as Resources.getXml that take an XML
 * resource.
 */
package com.ralbenex.batterymanager;

public final class R$xml {
    public static final int backup_rules = 2132017153;
    public static final int data_extraction_rules = 2132017155;
    public static final int file_paths = 2132017156;
    public static final int network_security_config = 2132017157;
}
