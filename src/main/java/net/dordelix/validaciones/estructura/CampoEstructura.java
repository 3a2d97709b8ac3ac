/*
 * Defines the shared vocabulary of a fixed-format contribution-file validator as compile-time
 * constants: four integer codes for the data type of a field, and a long list of string keys that
 * name one field inside one record type. Each key has the form "record-field", for example "2-40"
 * is field 40 of record 2 and "13-39" is field 39 of record 13. Code elsewhere can use a key to
 * attach rules to a field or report on it, and use a type code to choose how that field's text is
 * checked. The interface holds no state and no methods.
 */
package net.dordelix.validaciones.estructura;

/**
 * All members are implicitly public static final, so any class that implements this interface can
 * use the names without qualifying them. Every value is a compile-time constant that the compiler
 * copies into each class that uses it, so changing a value means recompiling every class that
 * refers to it.
 */
public interface CampoEstructura {

    /* TIPOS DE CAMPOS */
    public static final int TIPO_NUMERICO = 1;
    public static final int TIPO_CARACTER = 2;
    public static final int TIPO_DECIMAL = 3;
    /**
     * Date is the highest code. Any check that treats the codes as an ordered range has to allow
     * for 4 as its upper end.
     */
    public static final int TIPO_FECHA = 4;

    /* CAMPOS POR TIPO DE REGISTRO ("registro-campo") */
    public static final String MODALIDAD_PLANILLA = "1-2";
    public static final String SECUENCIA = "1-3";
    public static final String RAZON_SOCIAL = "1-4";
    public static final String TIPO_DOCUMENTO = "1-5";
    public static final String NUMERO_DOCUMENTO = "1-6";
    public static final String DIGITO_VERIFICACION = "1-7";
    public static final String TIPO_PLANILLA = "1-8";
    public static final String NUMERO_PLANILLA_ASOCIADA = "1-9";
    /**
     * This date is field 10 of record 1 and is a separate key from FECHA_PAGO ("1-18"), so a rule
     * attached to one does not apply to the other.
     */
    public static final String FECHA_PAGO_PLANILLA_ASOCIADA = "1-10";
    public static final String FORMA_PRESENTACION = "1-11";
    public static final String CODIGO_SUCURSAL = "1-12";
    public static final String NOMBRE_SUCURSAL = "1-13";
    public static final String CODIGO_ARP = "1-14";
    public static final String PERIODO_PENSION = "1-15";
    public static final String PERIODO_SALUD = "1-16";
    public static final String NUMERO_AUTOLIQUIDACION = "1-17";
    public static final String FECHA_PAGO = "1-18";
    public static final String NUMERO_EMPLEADOS = "1-19";
    public static final String VALOR_NOMINA = "1-20";
    public static final String TIPO_APORTANTE = "1-21";
    public static final String OPERADOR = "1-22";
    public static final String DEPARTAMENTO_ENCABEZADO = "1-23";
    public static final String DIRECCION = "1-24";
    public static final String ACTIVIDAD_ECONOMICA = "1-25";
    public static final String TELEFONO = "1-26";
    public static final String FAX = "1-27";
    public static final String DIGITO_VERIFICACION_ADMINISTRADORA = "1-28";
    /**
     * Record 1 stops at field 29 here; nothing in this interface uses fields 1-30 through 1-39.
     * Record 1 picks up again at 1-40 further down, after the record 22 group.
     */
    public static final String CORREO = "1-29";

    /**
     * Record 2 keys start at field 2. The prefix "2-" separates them from header fields with the
     * same suffix: "2-9" (DEPARTAMENTO) and "1-23" (DEPARTAMENTO_ENCABEZADO) are different keys.
     */
    public static final String CONSECUTIVO = "2-2";
    public static final String TIPO_DOCUMENTO_EMP = "2-3";
    public static final String NUMERO_DOCUMENTO_EMP = "2-4";
    public static final String TIPO_COTIZANTE = "2-5";
    public static final String SUB_TIPO_COTIZANTE = "2-6";
    public static final String EXTRANJERO = "2-7";
    public static final String COLOMBIANO_EXTERIOR = "2-8";
    public static final String DEPARTAMENTO = "2-9";
    public static final String MUNICIPIO = "2-10";
    public static final String PRIMER_APELLIDO = "2-11";
    public static final String SEGUNDO_APELLIDO = "2-12";
    public static final String PRIMER_NOMBRE = "2-13";
    public static final String SEGUNDO_NOMBRE = "2-14";
    /**
     * The run of fields 2-15 to 2-30 is not made up only of NOVEDAD_ constants: field 2-22 is
     * CORRECCION. Selecting these fields by number range therefore also picks up that field.
     */
    public static final String NOVEDAD_ING = "2-15";
    public static final String NOVEDAD_RET = "2-16";
    public static final String NOVEDAD_TDE = "2-17";
    public static final String NOVEDAD_TAE = "2-18";
    public static final String NOVEDAD_TDP = "2-19";
    public static final String NOVEDAD_TAP = "2-20";
    public static final String NOVEDAD_VSP = "2-21";
    public static final String CORRECCION = "2-22";
    public static final String NOVEDAD_VST = "2-23";
    public static final String NOVEDAD_SLN = "2-24";
    public static final String NOVEDAD_IGE = "2-25";
    public static final String NOVEDAD_LMA = "2-26";
    public static final String NOVEDAD_VAC = "2-27";
    public static final String NOVEDAD_AVP = "2-28";
    public static final String NOVEDAD_VCT = "2-29";
    public static final String NOVEDAD_IRP = "2-30";
    /**
     * Each entity code here has a companion transfer code at the next field number (2-31/2-32 and
     * 2-33/2-34); 2-35 has none.
     */
    public static final String CODIGO_AFP = "2-31";
    public static final String CODIGO_AFP_TRASLADO = "2-32";
    public static final String CODIGO_EPS = "2-33";
    public static final String CODIGO_EPS_TRASLADO = "2-34";
    public static final String CODIGO_CCF = "2-35";
    /**
     * Days and IBC come as four parallel groups in the same order (pension, health, risks, family
     * funds): days at 2-36 to 2-39 and IBC at 2-42 to 2-45. The offset between a days field and
     * its IBC field is therefore 6 in each case, for example 2-37 and 2-43 for health.
     */
    public static final String DIAS_PENSION = "2-36";
    public static final String DIAS_SALUD = "2-37";
    public static final String DIAS_RIESGOS = "2-38";
    public static final String DIAS_CAJAS = "2-39";
    public static final String SALARIO_BASICO = "2-40";
    public static final String SALARIO_INTEGRAL = "2-41";
    public static final String IBC_PENSION = "2-42";
    public static final String IBC_SALUD = "2-43";
    public static final String IBC_RIESGOS = "2-44";
    public static final String IBC_CAJAS = "2-45";
    public static final String TARIFA_PENSION = "2-46";
    public static final String COTIZACION_PENSION = "2-47";
    public static final String APORTE_VOLUNTARIO_AF_PENSION = "2-48";
    public static final String APORTE_VOLUNTARIO_AP_PENSION = "2-49";
    public static final String TOTAL_PENSION = "2-50";
    public static final String FONDO_SOLIDARIDAD = "2-51";
    public static final String FONDO_SUBSISTENCIA = "2-52";
    public static final String NO_RETENIDO_APORTES_VOLUNTARIOS = "2-53";
    public static final String TARIFA_SALUD = "2-54";
    public static final String COTIZACION_SALUD = "2-55";
    public static final String UPC_ADICIONAL = "2-56";
    public static final String NUM_AUT_INCAPACIDAD = "2-57";
    public static final String VALOR_INCAPACIDAD = "2-58";
    public static final String NUM_AUT_LICENCIA_MATERNIDAD = "2-59";
    public static final String VALOR_LICENCIA_MATERNIDAD = "2-60";
    public static final String TARIFA_RIESGOS = "2-61";
    public static final String CENTRO_TRABAJO = "2-62";
    public static final String COTIZACION_RIESGOS = "2-63";
    public static final String TARIFA_CCF = "2-64";
    public static final String APORTE_CCF = "2-65";
    public static final String TARIFA_SENA = "2-66";
    public static final String APORTE_SENA = "2-67";
    public static final String TARIFA_ICBF = "2-68";
    public static final String APORTE_ICBF = "2-69";
    public static final String TARIFA_ESAP = "2-70";
    public static final String APORTE_ESAP = "2-71";
    public static final String TARIFA_MINISTERIO = "2-72";
    public static final String APORTE_MINISTERIO = "2-73";
    /**
     * These two field parts are "3A" and "4A", not plain numbers, so splitting a key at the hyphen
     * and passing the second part to Integer.parseInt throws NumberFormatException for these two
     * keys only. They share record 2 with TIPO_DOCUMENTO_EMP ("2-3") and NUMERO_DOCUMENTO_EMP
     * ("2-4") but are different strings.
     */
    public static final String TIPO_DOC_BENEFICIARIO_UPC_ADICIONAL = "2-3A";
    public static final String NUMERO_DOC_BENEFICIARIO_UPC_ADICIONAL = "2-4A";
    /**
     * Record 2 numbering continues from 2-73 to 2-74 and runs without gaps to 2-95, so fields 2-2
     * through 2-95 each have exactly one constant, plus the two lettered keys above.
     */
    public static final String EXONERADO_LEY_1607 = "2-74";
    public static final String CODIGO_ARL_EMP = "2-75";
    public static final String CLASE_RIESGO_EMP = "2-76";
    public static final String INDICADOR_TARIFA_PENSION = "2-77";
    /**
     * After the entry and exit dates, the dates for each absence or variation come in start/end
     * pairs on consecutive fields (2-81/2-82 through 2-91/2-92); 2-80 is a start date with no
     * matching end field.
     */
    public static final String FECHA_INGRESO = "2-78";
    public static final String FECHA_RETIRO = "2-79";
    public static final String FECHA_INICIO_VSP = "2-80";
    public static final String FECHA_INICIO_SLN = "2-81";
    public static final String FECHA_FIN_SLN = "2-82";
    public static final String FECHA_INICIO_IGE = "2-83";
    public static final String FECHA_FIN_IGE = "2-84";
    public static final String FECHA_INICIO_LMA = "2-85";
    public static final String FECHA_FIN_LMA = "2-86";
    public static final String FECHA_INICIO_VAC = "2-87";
    public static final String FECHA_FIN_VAC = "2-88";
    public static final String FECHA_INICIO_VCT = "2-89";
    public static final String FECHA_FIN_VCT = "2-90";
    public static final String FECHA_INICIO_IRL = "2-91";
    public static final String FECHA_FIN_IRL = "2-92";
    public static final String IBC_OTROS_PARAFISCALES = "2-93";
    public static final String NUMERO_HORAS_LABORADAS = "2-94";
    public static final String FECHA_RADICACION_EXTERIOR = "2-95";

    /**
     * Records 3 to 11 use a T<n>_ prefix whose number matches the record number in the key. Within
     * each of these groups the same kind of field sits at a different position, for example days
     * of arrears at 3-11, 4-7, 5-13 and 6-11, so code has to go through the constant and not a
     * fixed field number.
     */
    public static final String T3_SECUENCIA = "3-2";
    public static final String T3_CODIGO_ENTIDAD = "3-3";
    public static final String T3_NIT = "3-4";
    public static final String T3_DIGITO_VERIFICACION = "3-5";
    public static final String T3_TOTAL_COTIZACIONES_OBLIGATORIAS = "3-6";
    public static final String T3_TOTAL_COTIZACIONES_VOLUNTARIAS_AFILIADO = "3-7";
    public static final String T3_TOTAL_COTIZACIONES_VOLUNTARIAS_APORTANTE = "3-8";
    public static final String T3_TOTAL_FONDO_SOLIDARIDAD = "3-9";
    public static final String T3_TOTAL_FONDO_SUBSISTENCIA = "3-10";
    public static final String T3_DIAS_MORA = "3-11";
    public static final String T3_INTERESES_MORA = "3-12";
    public static final String T3_INTERESES_SOLIDARIDAD = "3-13";
    public static final String T3_INTERESES_SUBSISTENCIA = "3-14";
    public static final String T3_TOTAL_PAGO = "3-15";
    public static final String T3_TOTAL_AFILIADOS = "3-16";

    /**
     * Record 4 starts at field 3; no constant here uses 4-2, unlike records 3 and 5, which start
     * with a sequence field at position 2.
     */
    public static final String T4_CODIGO_ENTIDAD = "4-3";
    public static final String T4_NIT = "4-4";
    public static final String T4_DIGITO_VERIFICACION = "4-5";
    public static final String T4_TOTAL_COTIZACIONES_OBLIGATORIAS = "4-6";
    public static final String T4_DIAS_MORA = "4-7";
    public static final String T4_INTERESES_MORA = "4-8";

    /**
     * Record 5 is the longest of the totals groups here, running without gaps from 5-2 to 5-25.
     */
    public static final String T5_SECUENCIA = "5-2";
    public static final String T5_CODIGO_ENTIDAD = "5-3";
    public static final String T5_NIT = "5-4";
    public static final String T5_DIGITO_VERIFICACION = "5-5";
    public static final String T5_TOTAL_COTIZACIONES_OBLIGATORIAS = "5-6";
    public static final String T5_TOTAL_UPC_ADICIONAL = "5-7";
    public static final String T5_NUM_AUT_INCAPACIDADES = "5-8";
    public static final String T5_VALOR_INCAPACIDADES = "5-9";
    public static final String T5_NUM_AUT_LICENCIAS = "5-10";
    public static final String T5_VALOR_LICENCIAS = "5-11";
    public static final String T5_VALOR_NETO_APORTES = "5-12";
    public static final String T5_DIAS_MORA = "5-13";
    public static final String T5_INTERESES_MORA = "5-14";
    public static final String T5_INTERESES_UPC = "5-15";
    public static final String T5_SUBTOTAL_APORTES = "5-16";
    public static final String T5_SUBTOTAL_UPC = "5-17";
    public static final String T5_NUM_PLANILLA_ANTERIOR = "5-18";
    public static final String T5_SALDO_FAVOR = "5-19";
    public static final String T5_SALDO_FAVOR_UPC = "5-20";
    public static final String T5_TOTAL_PAGAR_COTIZACIONES_OBLIGATORIAS = "5-21";
    public static final String T5_TOTAL_PAGAR_UPC = "5-22";
    public static final String T5_TOTAL_PAGO = "5-23";
    public static final String T5_TOTAL_FOSYGA = "5-24";
    public static final String T5_TOTAL_AFILIADOS = "5-25";

    /**
     * Record 6 runs from 6-2 to 6-18 with no gaps.
     */
    public static final String T6_SECUENCIA = "6-2";
    public static final String T6_CODIGO_ENTIDAD = "6-3";
    public static final String T6_NIT = "6-4";
    public static final String T6_DIGITO_VERIFICACION = "6-5";
    public static final String T6_TOTAL_COTIZACIONES = "6-6";
    public static final String T6_NUM_AUT_INCAPACIDADES = "6-7";
    public static final String T6_VALOR_INCAPACIDADES = "6-8";
    public static final String T6_VALOR_OTROS_SISTEMAS = "6-9";
    public static final String T6_VALOR_NETO_APORTES = "6-10";
    public static final String T6_DIAS_MORA = "6-11";
    public static final String T6_INTERESES_MORA = "6-12";
    public static final String T6_SUB_TOTAL_APORTES = "6-13";
    public static final String T6_NUM_PLANILLA_ANTERIOR = "6-14";
    public static final String T6_SALDO_FAVOR = "6-15";
    public static final String T6_TOTAL_PAGO = "6-16";
    public static final String T6_FONDO_RIESGOS = "6-17";
    public static final String T6_TOTAL_AFILIADOS = "6-18";

    /**
     * Record 7 has the shortest totals layout with an entity code: the value sits at 7-6 and the
     * total payment at 7-9.
     */
    public static final String T7_SECUENCIA = "7-2";
    public static final String T7_CODIGO_ENTIDAD = "7-3";
    public static final String T7_NIT = "7-4";
    public static final String T7_DIGITO_VERIFICACION = "7-5";
    public static final String T7_VALOR_APORTE = "7-6";
    public static final String T7_DIAS_MORA = "7-7";
    public static final String T7_INTERESES_MORA = "7-8";
    public static final String T7_TOTAL_PAGO = "7-9";
    public static final String T7_TOTAL_AFILIADOS = "7-10";

    /**
     * Records 8 and 9 have no entity-code field, so the NIT moves up to field 3 and every later
     * field is one position earlier than in record 7; for example, the total payment is 8-8,
     * against 7-9.
     */
    public static final String T8_SECUENCIA = "8-2";
    public static final String T8_NIT = "8-3";
    public static final String T8_DIGITO_VERIFICACION = "8-4";
    public static final String T8_VALOR_APORTE_PARAFISCAL = "8-5";
    public static final String T8_DIAS_MORA = "8-6";
    public static final String T8_INTERESES_MORA = "8-7";
    public static final String T8_TOTAL_PAGO = "8-8";
    public static final String T8_TOTAL_AFILIADOS = "8-9";

    public static final String T9_SECUENCIA = "9-2";
    public static final String T9_NIT = "9-3";
    public static final String T9_DIGITO_VERIFICACION = "9-4";
    public static final String T9_VALOR_APORTE_PARAFISCAL = "9-5";
    public static final String T9_DIAS_MORA = "9-6";
    public static final String T9_INTERESES_MORA = "9-7";
    public static final String T9_TOTAL_PAGO = "9-8";
    public static final String T9_TOTAL_AFILIADOS = "9-9";

    /**
     * Records 10 and 11 share the layout of records 8 and 9 but have no total-affiliates field,
     * ending at field 8.
     */
    public static final String T10_SECUENCIA = "10-2";
    public static final String T10_NIT = "10-3";
    public static final String T10_DIGITO_VERIFICACION = "10-4";
    public static final String T10_VALOR_APORTE = "10-5";
    public static final String T10_DIAS_MORA = "10-6";
    public static final String T10_INTERESES_MORA = "10-7";
    public static final String T10_TOTAL_PAGO = "10-8";

    public static final String T11_SECUENCIA = "11-2";
    public static final String T11_NIT = "11-3";
    public static final String T11_DIGITO_VERIFICACION = "11-4";
    public static final String T11_VALOR_APORTE = "11-5";
    public static final String T11_DIAS_MORA = "11-6";
    public static final String T11_INTERESES_MORA = "11-7";
    public static final String T11_TOTAL_PAGO = "11-8";

    /**
     * Despite the T122 prefix, these keys belong to record 22 ("22-2" to "22-17"). Fields 22-2 to
     * 22-11 hold amounts and 22-12 to 22-17 hold counts.
     */
    public static final String T122_TOTAL_PENSION = "22-2";
    public static final String T122_TOTAL_FSP = "22-3";
    public static final String T122_TOTAL_SALUD = "22-4";
    public static final String T122_TOTAL_RIESGOS = "22-5";
    public static final String T122_TOTAL_CAJAS = "22-6";
    public static final String T122_TOTAL_SENA = "22-7";
    public static final String T122_TOTAL_ICBF = "22-8";
    public static final String T122_TOTAL_ESAP = "22-9";
    public static final String T122_TOTAL_MIN = "22-10";
    public static final String T122_GRAN_TOTAL = "22-11";
    public static final String T122_NUMERO_AFPS = "22-12";
    public static final String T122_NUMERO_EPSS = "22-13";
    public static final String T122_NUMERO_ARPS = "22-14";
    public static final String T122_NUMERO_CCFS = "22-15";
    public static final String T122_NUMERO_UPCS = "22-16";
    public static final String T122_NUMERO_TOTAL = "22-17";
    /**
     * These keys extend record 1 from 1-40 onward even though they are declared after record 22.
     * They are still header fields and are grouped by their "1-" prefix, not by where they appear
     * in this interface.
     */
    public static final String FECHA_ULTIMA_ACTUALIZACION = "1-40";
    public static final String DIAS_MORA = "1-41";
    public static final String APORTANTE_EXONERADO = "1-42";
    public static final String NUMERO_PLANILLA = "1-43";
    public static final String BENEFICIARIO_1429_CCF = "1-44";

    public static final String DEPARTAMENTO_MATRICULA_MERCANTIL = "1-45";
    public static final String FECHA_MATRICULA_MERCANTIL = "1-46";
    public static final String FECHA_FIN_ACTIVIDADES = "1-47";
    public static final String TIPO_ACCION = "1-48";
    public static final String FECHA_CONCORDATO = "1-49";
    public static final String CLASE_APORTANTE = "1-50";
    public static final String TIPO_PERSONA = "1-51";
    public static final String NATURALEZA = "1-52";
    public static final String TIPO_DOC_REPRESENTANTE = "1-53";

    /**
     * The T1_ prefix here still means record 1; these keys continue the header numbering at 1-54
     * to 1-61.
     */
    public static final String T1_DEPARTAMENTO = "1-54";
    public static final String T1_MUNICIPO = "1-55";
    public static final String NUM_DOC_REPRESENTANTE = "1-56";
    public static final String PRIMER_APELLIDO_REP_LEGAL = "1-57";
    public static final String SEGUNDO_APELLIDO_REP_LEGAL = "1-58";
    public static final String PRIMER_NOMBRE_REP_LEGAL = "1-59";
    public static final String SEGUNDO_NOMBRE_REP_LEGAL = "1-60";
    public static final String DIGITO_VERIFICACION_REP_LEGAL = "1-61";

    /**
     * Records 36, 39 and 40 number their fields from 1, unlike most other groups here, which start
     * at 2.
     */
    public static final String T36_DIAS_MORA = "36-1";
    public static final String T36_MORA_COTIZACION = "36-2";
    public static final String T36_MORA_FONDO_SOLIDARIDAD = "36-3";
    public static final String T36_MORA_FONDO_SUBSISTENCIA = "36-4";
    public static final String T36_MORA_UPC = "36-5";
    public static final String T36_MORA_COTIZACION_VOLUNTARIA = "36-6";
    public static final String T36_MORA_TOTAL_COTIZACION = "36-7";

    /**
     * Record 39 runs from 39-1 to 39-9 with no gaps.
     */
    public static final String T39_TOTAL_COTIZACION = "39-1";
    public static final String T39_TOTAL_FONDO_SOLIDARIDAD = "39-2";
    public static final String T39_TOTAL_FONDO_SUBSISTENCIA = "39-3";
    public static final String T39_TOTAL_UPC = "39-4";
    public static final String T39_TOTAL_NETO_APORTES = "39-5";
    public static final String T39_TOTAL_COTIZACION_VOLUNTARIA = "39-6";
    public static final String T39_TOTAL_COTIZACION_OBLIGATORIA = "39-7";
    public static final String T39_TOTAL_APORTE_FOSYGA = "39-8";
    public static final String T39_TOTAL_IBC = "39-9";

    /**
     * These values repeat 1-54 through 1-58, which the T1_DEPARTAMENTO to
     * PRIMER_APELLIDO_REP_LEGAL constants above already use. As strings they are equal, so any map
     * or switch keyed on the text treats each pair as one key; only the constant name used at the
     * call site shows which meaning is intended.
     */
    public static final String ADRES_1_TOTAL_COTIZACION_OBL = "1-54";
    public static final String ADRES_1_TOTAL_INTERESES_COTIZACION = "1-55";
    public static final String ADRES_1_TOTAL_UPC = "1-56";
    public static final String ADRES_1_TOTAL_INTERESES_UPC = "1-57";
    public static final String ADRES_1_NUMERO_PLANILLAS_REPORTADAS = "1-58";

    /**
     * Record 40 holds the same four amounts as the ADRES_1_ group plus the plan count, but the
     * count comes first at 40-1 and the amounts follow at 40-2 to 40-5.
     */
    public static final String ADRES_40_NUMERO_PLANILLAS_REPORTADAS = "40-1";
    public static final String ADRES_40_TOTAL_COTIZACION_OBL = "40-2";
    public static final String ADRES_40_TOTAL_INTERESES_COTIZACION = "40-3";
    public static final String ADRES_40_TOTAL_UPC = "40-4";
    public static final String ADRES_40_TOTAL_INTERESES_UPC = "40-5";

    /**
     * This is the only key with record number 0.
     */
    public static final String ADRES_0_FECHA_PAGO = "0-2";

    /*
     * PENSIONADOS
     */

    public static final String PEN_SECUENCIA_1 = "12-2";
    public static final String PEN_RAZON_SOCIAL = "12-3";
    public static final String PEN_TIPO_DOCUMENTO_PAGADOR = "12-4";
    public static final String PEN_NUMERO_DOCUMENTO_PAGADOR = "12-5";
    public static final String PEN_DIGITO_VERIFICACION = "12-6";
    public static final String PEN_FORMA_PRESENTACION = "12-7";
    public static final String PEN_CODIGO_SUCURSAL = "12-8";
    public static final String PEN_NOMBRE_SUCURSAL = "12-9";
    public static final String PEN_PERIODO_PENSION = "12-10";
    public static final String PEN_PERIODO_SALUD = "12-11";
    public static final String PEN_NUMERO_PLANILLA = "12-12";
    public static final String PEN_FECHA_PAGO_PLANILLA = "12-13";
    public static final String PEN_NUMERO_PENSIONADOS = "12-14";
    public static final String PEN_VALOR_NOMINA = "12-15";
    public static final String PEN_TIPO_PAGADOR = "12-16";
    public static final String PEN_CODIGO_OPERADOR = "12-17";
    public static final String PEN_TIPO_PLANILLA = "12-18";

    /**
     * Record 12 jumps from field 18 to field 50; fields 12-19 through 12-49 have no constant here.
     */
    public static final String PEN_CLASE_APORTANTE = "12-50";
    public static final String PEN_ENCABEZADO_MUNICIPIO = "12-51";
    public static final String PEN_ENCABEZADO_DEPARTAMENTO = "12-52";
    public static final String PEN_DIAS_MORA = "12-53";
    public static final String PEN_NUMERO_AFILIADOS_ADMIN = "12-54";
    public static final String PEN_NATURALEZA = "12-55";
    public static final String PEN_TIPO_PERSONA = "12-56";
    public static final String PEN_TIPO_DOCUMENTO_REPRESENTATE = "12-57";
    public static final String PEN_NUMERO_DOCUMENTO_REPRESENTATE = "12-58";
    public static final String PEN_TOTAL_MESADAS = "12-59";
    public static final String PEN_DIRECCION = "12-60";
    public static final String PEN_PRIMER_APELLIDO_REPLEGAL = "12-61";
    public static final String PEN_SEGUNDO_APELLIDO_REPLEGAL = "12-62";
    public static final String PEN_PRIMER_NOMBRE_REPLEGAL = "12-63";
    public static final String PEN_SEGUNDO_NOMBRE_REPLEGAL = "12-64";

    /**
     * Record 13 runs without gaps from 13-2 to 13-63. Its field numbers do not line up with record
     * 2: for example, the IBC is 13-39 here, while record 2 splits it across 2-42 to 2-45.
     */
    public static final String PEN_SECUENCIA_2 = "13-2";
    public static final String PEN_PRIMER_APELLIDO = "13-3";
    public static final String PEN_SEGUNDO_APELLIDO = "13-4";
    public static final String PEN_PRIMER_NOMBRE = "13-5";
    public static final String PEN_SEGUNDO_NOMBRE = "13-6";
    public static final String PEN_TIPO_DOCUMENTO_PENSIONADO = "13-7";
    public static final String PEN_NUMERO_DOCUMENTO_PENSIONADO = "13-8";
    public static final String PEN_TIPO_PENSION = "13-9";
    public static final String PEN_PENSION_COMPARTIDA = "13-10";
    public static final String PEN_PRIMER_APELLIDO_CAUSANTE = "13-11";
    public static final String PEN_SEGUNDO_APELLIDO_CAUSANTE = "13-12";
    public static final String PEN_PRIMER_NOMBRE_CAUSANTE = "13-13";
    public static final String PEN_SEGUNDO_NOMBRE_CAUSANTE = "13-14";
    public static final String PEN_TIPO_DOCUMENTO_CAUSANTE = "13-15";
    public static final String PEN_NUMERO_DOCUMENTO_CAUSANTE = "13-16";
    public static final String PEN_TIPO_PENSIONADO = "13-17";
    public static final String PEN_PENSIONADO_EXTERIOR = "13-18";
    public static final String PEN_CODIGO_DEPARTAMENTO = "13-19";
    public static final String PEN_CODIGO_MUNICIPIO = "13-20";
    public static final String PEN_PAGO_EXTERIOR = "13-21";
    /**
     * The entry-type fields of record 13 are a contiguous run from 13-22 to 13-29 with no other
     * field in between.
     */
    public static final String PEN_NOVEDAD_ING = "13-22";
    public static final String PEN_NOVEDAD_RET = "13-23";
    public static final String PEN_NOVEDAD_TDE = "13-24";
    public static final String PEN_NOVEDAD_TAE = "13-25";
    public static final String PEN_NOVEDAD_TDP = "13-26";
    public static final String PEN_NOVEDAD_TAP = "13-27";
    public static final String PEN_NOVEDAD_VSP = "13-28";
    public static final String PEN_NOVEDAD_SUS = "13-29";
    public static final String PEN_CODIGO_AFP = "13-30";
    public static final String PEN_CODIGO_AFP_TRASLADO = "13-31";
    public static final String PEN_CODIGO_EPS = "13-32";
    public static final String PEN_CODIGO_EPS_TRASLADO = "13-33";
    public static final String PEN_CODIGO_CCF = "13-34";
    public static final String PEN_DIAS_PENSION = "13-35";
    public static final String PEN_DIAS_FSP = "13-36";
    public static final String PEN_DIAS_SALUD = "13-37";
    public static final String PEN_DIAS_CAJAS = "13-38";
    public static final String PEN_IBC = "13-39";
    public static final String PEN_TARIFA_PENSION = "13-40";
    public static final String PEN_COTIZACION_PENSION = "13-41";
    public static final String PEN_APORTE_VOLUNTARIO_AF_PENSION = "13-42";
    public static final String PEN_TOTAL_PENSION = "13-43";
    public static final String PEN_NO_RETENIDO_APORTES_VOLUNTARIOS = "13-44";
    public static final String PEN_APORTE_FONDO_SOLIDARIDAD = "13-45";
    public static final String PEN_APORTE_FONDO_SUBSISTENCIA = "13-46";
    public static final String PEN_APORTE_SUBSISTENCIA_SUPERIOR_10 = "13-47";
    public static final String PEN_TARIFA_SALUD = "13-48";
    public static final String PEN_COTIZACION_SALUD = "13-49";
    public static final String PEN_UPC_ADICIONAL = "13-50";
    public static final String PEN_TARIFA_CCF = "13-51";
    public static final String PEN_APORTE_CCF = "13-52";
    public static final String PEN_TIPO_DOC_BENEFICIARIO_UPC_ADICIONAL = "13-53";
    public static final String PEN_NUMERO_DOC_BENEFICIARIO_UPC_ADICIONAL = "13-54";
    /**
     * Record 13 has a start and end pair only for the suspension dates (13-60/13-61); entry, exit
     * and the VSP start date (13-55 to 13-57) have no end fields.
     */
    public static final String PEN_FECHA_INGRESO = "13-55";
    public static final String PEN_FECHA_RETIRO = "13-56";
    public static final String PEN_FECHA_INICIO_VSP = "13-57";
    public static final String PEN_MESADA_PENSIONAL = "13-58";
    public static final String PEN_FECHA_RADICACION_EXTERIOR = "13-59";
    public static final String PEN_FECHA_INICIO_SUS = "13-60";
    public static final String PEN_FECHA_FIN_SUS = "13-61";

    /**
     * These two keys extend record 13 past 13-61, so record 13 ends at 13-63.
     */
    public static final String PEN_TARIFA_FSP = "13-62";
    public static final String PEN_NUMERO_REGISTRO_TIPO_2 = "13-63";

}
