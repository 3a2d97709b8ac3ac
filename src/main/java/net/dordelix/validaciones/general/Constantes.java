/*
 * Holds the shared values used by validation: text keys, rates, code letters for novelties,
 * document types, sheet types and purposes, entity identifiers, reference dates and a column map
 * for detail records. As interface fields, every value is implicitly public, static and final.
 * Primitive and String fields given literals are compile-time constants that callers copy in. The
 * boxed Double and Integer fields, and the BigDecimal, Date, Time, LocalDate, YearMonth, List,
 * array and Object fields, are built once when the interface is initialized. The only methods are
 * four static helpers that supply the Object-typed sheet-type codes.
 */
package net.dordelix.validaciones.general;

import java.math.BigDecimal;
import java.sql.Time;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.dordelix.interssi.commons.utils.FechasUtils;

public interface Constantes {

	String SALARIO_MINIMO = "salarioMinimo";
	/**
	 * Paired as start (_x1) and end (_x2) days, giving four contiguous ranges, 1–7, 8–14, 15–21
	 * and 22–30, that together cover a 30-day month with no gaps or overlaps.
	 */
	int DIA_CALC_SALARIO_COT51_11 = 1;
	int ANIO_2019 = 2019;
	int DIA_CALC_SALARIO_COT51_12 = 7;
	int DIA_CALC_SALARIO_COT51_21 = 8;
	int DIA_CALC_SALARIO_COT51_22 = 14;
	int DIA_CALC_SALARIO_COT51_31 = 15;
	int DIA_CALC_SALARIO_COT51_32 = 21;
	int DIA_CALC_SALARIO_COT51_41 = 22;
	int DIA_CALC_SALARIO_COT51_42 = 30;

	String PARAM_TARIFA_PENSION = "tarifaPension2249";

	/**
	 * These rates are fractions of a base, so 0.16 applied to 1,000,000 gives 160,000. They are
	 * boxed Double, so compare them with equals or after unboxing, not with ==, which checks
	 * identity.
	 */
	Double TARIFA_PENSION_CON_SLN = 0.12;
	Double TARIFA_PENSION = 0.16;
	Double TARIFA_PENSION_CUATRO = 0.04;
	Double TARIFA_CCF_UNO = 0.006;
	Double TARIFA_CCF_DOS = 0.02;
	Double TARIFA_CCF_TRES = 0.04;
	Double TARIFA_CCF_CUATRO = 0.0;

	String SINEPS = "SINEPS";
	String SINCCF = "SINCCF";
	String SINARP = "SINARP";
	String SINARL = "SINARL";
	String SINAFP = "SINAFP";

	String NOVEDAD_ING = "ing";
	String NOVEDAD_RET = "ret";
	String NOVEDAD_TDE = "tde";
	String NOVEDAD_TAE = "tae";
	String NOVEDAD_TDP = "tdp";
	String NOVEDAD_TAP = "tap";
	String NOVEDAD_VSP = "vsp";
	String NOVEDAD_VST = "vst";
	String NOVEDAD_IGE = "ige";
	String NOVEDAD_LMA = "lma";
	String NOVEDAD_VAC = "vac";
	String NOVEDAD_AVP = "avp";
	String NOVEDAD_VCT = "vct";

	/**
	 * A single space, which is distinct from VACIO (""), so an equals check against one never
	 * matches the other.
	 */
	String VALOR_SIN_NOVEDAD = " ";

	Double TARIFA_CERO = 0.0;
	Integer APORTE_CERO = 0;
	Integer IBC_CERO = 0;
	/**
	 * Uses percentage-point form (4.0), unlike TARIFA_PENSION_CUATRO (0.04). Mixing the two scales
	 * changes a result by a factor of 100.
	 */
	Double TARIFA_CUATRO = 4.0;

	String MES_ENERO = "ENERO";
	String MES_FEBRERO = "FEBRERO";
	String MES_MARZO = "MARZO";
	String MES_ABRIL = "ABRIL";
	String MES_MAYO = "MAYO";
	String MES_JUNIO = "JUNIO";
	String MES_JULIO = "JULIO";
	String MES_AGOSTO = "AGOSTO";
	String MES_SEPTIEMBRE = "SEPTIEMBRE";
	String MES_OCTUBRE = "OCTUBRE";
	String MES_NOVIEMBRE = "NOVIEMBRE";
	String MES_DICIEMBRE = "DICIEMBRE";

	Integer UNO = 1;
	Integer CERO = 0;
	/**
	 * BigDecimal.equals also compares scale, so a zero read as 0.00 is not equal to CEROB.
	 * compareTo returns 0 for both.
	 */
	BigDecimal CEROB = new BigDecimal(0);

	Integer REGISTRO_TIPO_UNO = 1;
	Integer REGISTRO_TIPO_DOS = 2;

	String CODIGO_OPERADOR = "86";

	/**
	 * Read as DecimalFormat patterns, the first prints at least one integer digit and no fraction.
	 * The second always prints five decimals, so 0.125 becomes "0.12500".
	 */
	String FORMATO_ENTERO = "##0";
	String FORMATO_DECIMAL = "#0.00000";

	Integer SUBSISTEMA_AFP = 1;
	Integer SUBSISTEMA_EPS = 2;
	Integer SUBSISTEMA_ARP = 3;
	Integer SUBSISTEMA_CCF = 4;
	Integer SUBSISTEMA_SENA_ICBF = 5;

	/**
	 * A comma-separated list with both lower-case and upper-case forms. On exact comparison, a
	 * mixed-case extension such as "Xls" matches none of the four entries.
	 */
	String PARAMETRO_EXTENSION_EXCEL = "xls,xlsx,XLS,XLSX";

	Double CODIGO_CERO = 0.0;

	String FORMA_PRESENTACION_UNICA = "U";
	String FORMA_PRESENTACION_CONSOLIDADO = "C";
	String FORMA_PRESENTACION_SUCURSAL = "S";

	// Tipo de subsistema
	String TIPO_SUBSISTEMA_CAJA = "CCF";

	// Num Dias
	int DEPARTAMENTO_BOGOTA = 11;
	int DIAS_30 = 30;

	// TiposDoc Validaciones
	String TIPO_DOC_PASAPORTE = "PA";
	String TIPO_DOC_CARNET_DIPLOMATICO = "CD";
	String TIPO_DOC_CEDULA_EXTRANJERIA = "CE";
	String TIPO_DOC_REGISTRO_CIVIL = "RC";
	String TIPO_DOC_TARJETA_IDENTIDAD = "TI";
	String SALVOCONDUCTO = "SC";
	String TIPO_DOC_NIT = "NI";
	String TIPO_DOC_CC = "CC";
	/**
	 * Same value as TIPO_DOC_PE further down, so either constant matches the same document code.
	 */
	String PERMISO_ESPECIAL = "PE";

	// Codigos
	String CODIGO_COLPENSIONES = "25-14";

	int TIPO_APORTANTE_CONCEJAL = 8;

	Double TARIFA_SALUD = 0.125;
	Double TARIFA_SALUD_47 = 0.04;
	Double TARIFA_SALUD_F = 0.085;

	// Tipo Planillas
	String TIPO_PLANILLA_M = "M";
	String TIPO_PLANILLA_N = "N";
	String TIPO_PLANILLA_F = "F";
	String TIPO_PLANILLA_U = "U";
	String TIPO_PLANILLA_Y = "Y";
	String TIPO_PLANILLA_K = "K";
	String TIPO_PLANILLA_I = "I";
	/**
	 * Shares the value "X" with TIPO_NOVEDAD_ING_NORMAL and TIPO_NOVEDAD_MARCADA_NORMAL, so
	 * comparing the text alone cannot tell these apart.
	 */
	String TIPO_PLANILLA_X = "X";
	String TIPO_PLANILLA_E = "E";
	String TIPO_PLANILLA_A = "A";
	String TIPO_PLANILLA_J = "J";
	String TIPO_PLANILLA_T = "T";
	String TIPO_PLANILLA_H = "H";
	String PLANILLA_ELECTRONICA = "0";


	String CANTIDAD_LINEAS_POR_PROCESAR = "CantlineasXprocesarJMS";
	String PROCESAMIENTO_HILOS = "procesamientoPorHilosCorrector"; 
	
	/**
	 * The general rate (0.02) is four times TARIFA_SENA_PUBLICAS (0.005). Choosing the wrong one
	 * scales the contribution by that factor.
	 */
	Double TARIFA_SENA = 0.02;
	Double TARIFA_SENA_PUBLICAS = 0.005;
	Double TARIFA_ESAP_PUBLICAS = 0.005;
	Double TARIFA_MIN_PUBLICAS = 0.01;
	Double TARIFA_ICBF = 0.03;

	// Tipo de cotizante
	String TIPO_COTIZANTE_53 = "53";
	Double TARIFA_SALUD_15 = 0.015;

	/**
	 * Datos correspondientes a la entidad SENA
	 */
	String SENA_CODIGO = "SENA";
	int SENA_NIT = 899999034;
	int SENA_DV = 1;

	/**
	 * Datos correspondientes a la entidad ICBF
	 */
	String ICBF_CODIGO = "ICBF";
	int ICBF_NIT = 899999239;
	int ICBF_DV = 2;

	/**
	 * Datos correspondientes a la entidad ESAP
	 */
	String ESAP_CODIGO = "ESAP";
	int ESAP_NIT = 899999054;
	int ESAP_DV = 7;

	/**
	 * Datos correspondientes a la entidad MINEDUCACION
	 */
	String MINEDU_CODIGO = "MINEDU";
	int MINEDU_NIT = 899999001;
	int MINEDU_DV = 7;

	/**
	 * Constantes relacionadas a fechas
	 */
	Date DATE_1900_01_01 = FechasUtils.getDateFromString("1900-01-01");
	Time TIME_00_00_00 = FechasUtils.getTimeFromString("00:00:00");

	/**
	 * Opciones de botones de la pantalla
	 */
	String OPCION_VISUALIZAR_OPCIONES = "visualizarOpciones";
	String OPCION_VISUALIZAR_BOTONES = "visualizarBotonesCreacion";
	String OPCION_LINK_PAGAR = "activarLinkPagar";

	/**
	 * Estados de la planilla
	 */
	String ESTADO_GENERADA = "generada";
	String ESTADO_PAGADA = "pagada";
	String ESTADO_TODOS = "todos";

	/**
	 * Tipos de aplicacion
	 */
	String TIPO_APLICACION_APORTANTE = "aportante";
	String TIPO_APLICACION_EMPLEADO = "empleado";
	String TIPO_APLICACION_REPRESENTANTE = "representante";

	/**
	 * Validacion de las fechas de novedades
	 **/
	int FECHA_NOV_MAYOR = 1;
	int FECHA_NOV_MENOR = 2;
	int FECHA_NOV_CRUCE = 3;
	int FECHA_NOV_CRUCE_MISMO_DIA_FIN = 4;
	int FECHA_NOV_CRUCE_MISMO_DIA_INI = 5;
	int FECHA_NOV_MENOR_RET = 6;
	String TIPO_NOVEDAD_ING_CCF = "C";
	String TIPO_NOVEDAD_ING_NORMAL = "X";
	
	/**
	 * Formatos de Modalidad de recaudo
	 */
	int MODALIDAD_ASISTIDA=2;
	/**
	 * The electronic mode is 1 and the assisted mode is 2. This order is the reverse of the
	 * declaration order.
	 */
	int MODALIDAD_ELECTRONICA=1;
	String ENTIDAD_RECAUDO_ASISTIDA = "AVVILL";
	
	/**
	 * Opciones de los nombres para los botones de planilla resumen
	 */
	String OPCION_MODIFICAR_PLANILLA = "modificarPago";
	int OPCION_MODULO_CARGUE = 1;
	int OPCION_MODULO_NOVEDADES = 2;
	String TIPO_NOVEDAD_MARCADA_NORMAL = "X";
	
	/**
	 * Tipos de cotizante 
	 */ 
	String COTIZANTE_INGRESO_CCF = ",3,4,16,34,35,53,57,59,";
	String COTIZANTE_INGRESO_ARL = ",16,";
	
	/** 
	 * Datos para Finalidad PLanillas
	 * */
	String  CLASE_NOVEDADES = "net.dordelix.validaciones.validador.ValidadorNovedades";
	/**
	 * Kept as ISO-format text, unlike the LocalDate constants. LocalDate.parse accepts it
	 * directly.
	 */
	String FECHA_VALIDA_APORTE_ARL_COT_03 = "2017-02-01";
	String CODIGO_EPS_MIN = "MIN";
	int TIPO_APORTANTE_PROGRAMA_REINCIORPORADO = 10;


	/** 
	 * Finalidad PLanillas
	 * */
	String FINALIDAD_PLANILLA_CORRECCION_NORMAL = "CN";
	String FINALIDAD_PLANILLA_REPORTE_NOVEDADES_OMITIDAS = "NO";
	String FINALIDAD_PLANILLA_RETIRO_INDEPENDIENTES = "RI";
	String FINALIDAD_PLANILLA_CORRECCION_BENEFICIO_UGPP = "BL";
	String FINALIDAD_PLANILLA_LIQUIDACION_PRESTACIONES = "LP";
	
	/**
	 * Estructuras N
	 */
	int FILA_INDICADOR_TIPO_ARCHIVO_N = 7;
	int COLUMNA_INDICADOR_TIPO_ARCHIVO_N = 4;
	String ESTRUCTURA_N_ASOPAGOS = "NA";
	String ESTRUCTURA_N_CONTRATISTAS = "NO";
	String CORRECCION_C = "C";
	String CORRECCION_A = "A";
	int INDICADOR_N_DIFERENCIAS = 1;
	int INDICADOR_N_TOTALES = 2;
	int INDICADOR_N_OTROS_OPE = 3;
	
	/**
	 * Propiedades para validación de pensionados
	 */
	String NIT_PENSIONADOS_EXCEPCION = "NitPensionadosDiaHabil";
	String CODIGO_ORIGINADOR_AGRARIO = "AGR001";
	String CODIGO_ORIGINADOR_INTERSSI = "ASC001";
	
	
	String LLAVE_COMMONS_PENSIONADOS = "PEN";
	
	LocalDate VENCIMIENTOS_MARZO_2017 = LocalDate.of(2017, 3, 30);
	String SUBSISTEMA_SALUD = "Salud";
	String SUBSISTEMA_PENSION = "Pension";
	String SUBSISTEMA_CAJAS = "Cajas";
	
	YearMonth INICIO_VALIDACION_EPS_PEN_EXT = YearMonth.of(2015, 12);
	
	String PARAMETRO_PRIMA_MEDIA = "primaMedia";

	String SI = "S";
	double PORCENTAJE_FSP_MESADA_10_20 = 0.01;
	double PORCENTAJE_FSP_MESADA_20 = 0.02;
	/**
	 * Arrays.asList gives a fixed-size list shared by all readers: add and remove throw
	 * UnsupportedOperationException, while set still replaces elements. contains uses
	 * Double.equals, so a rate matches only if its double value is exactly equal.
	 */
	List<Double> TARIFAS_CCF_PENSIONADO = Arrays.asList(0.02, 0.006);
	String FSP_CODIGO = "FSP001";
	String CLASE_PENSIONADO_ADRES = "P";
	int TIPO_ENTIDAD_PRIVADA = 2;
	String ESTADO_ACTIVO = "A";
	String ESTADO_INACTIVO = "I";	
	String ESTRUCTURA_CARGUE_EXCEL_ALL = "ALL";
	
	/**
	 * CONSTANTES PARA VALIDACIONES DE MATRICULAS MERCANTILES
	 */
	
	LocalDate FECHA_INICIO_MATRICULA_MERCANTIL = LocalDate.of(2010, 12, 29);
	LocalDate FECHA_FIN_MATRICULA_MERCANTIL = LocalDate.of(2014, 12, 31);
	
	/**
	 * PENSIONADOS LONGITUD TIPO 1
	 */
	int PEN_LONGITUD_TIPO_1 = 285;
	
	/** CONSTANTES PENSIONADOS UPC **/
	int TIPO_PENSIONADO_UPC = 9;
	int ID_VALIDACION_PENSIONADO_UPC = 99;
	String TIPO_REGISTRO_13 = "13";
	/**
	 * An int state code that sits alongside the String ESTADO_GENERADA ("generada").
	 * INDICADOR_PAGO also holds 0, so the number alone does not say which of the two is meant.
	 */
	int ESTADO_PLANILLA_GENERADA = 0;
	int INDICADOR_PAGO = 0;
	String TAREA_CORRECTOR_PENSIONADOS = "Corrector Planilla Pensionados";
	/**
	 * Hold the same text as TIPO_PLANILLA_R and TIPO_PLANILLA_L below, but typed as String. equals
	 * between the matching pairs returns true.
	 */
	String TIPO_PLANILLA_PENSIONADOS_RETROACTIVOS = "R";
	String TIPO_PLANILLA_PENSIONADOS_RELIQUIDACION = "L";
	double PORCENTAJE_FONDO_SOLIDARIDAD = 0.5;
	String TIPO_PLANILLA = "1";
	
	LocalDate FECHA_VALIDA_MINPS = LocalDate.of(2015, 12, 1); 
	String CODIGO_MINPS_001 = "MIN001";
	String CODIGO_MINPS_002 = "MIN002";
	String CODIGO_MINPS_003 = "MIN003";
	
	String CODIGO_REGIMEN_ESPECIAL = "RES";
	
	/**
	 * Typed Object and set through a method call, so it is not a compile-time constant. It cannot
	 * be a switch case label, needs a cast wherever a String is expected, and must be compared
	 * with equals: "P".equals(TIPO_PLANILLA_P) is true.
	 */
	static Object TIPO_PLANILLA_P = getTipoPlanillaP();

	static Object getTipoPlanillaP() {
		return "P";
	}

	static Object TIPO_PLANILLA_R = getTipoPlanillaR();

	static Object getTipoPlanillaR() {
		return "R";
	}

	static Object TIPO_PLANILLA_L = getTipoPlanillaL();

	static Object getTipoPlanillaL() {
		return "L";
	}

	static Object TIPO_PLANILLA_S = getTipoPlanillaS();

	static Object getTipoPlanillaS() {
		return "S";
	}
	/**
	 * The explicit public static final on these fields matches what interface fields get
	 * implicitly, so it does not change their behavior.
	 */
	public static final String VACIO = "";
	
	public static final Integer COTIZANTE_56 = 56;
	public static final Integer COTIZANTE_4 = 4;
	public static final Integer COTIZANTE_33 = 33;
	public static final Integer COTIZANTE_36 = 36;
	public static final Integer SUB_TIPO_COTIZANTE_1 = 1;
	public static final Integer SUB_TIPO_COTIZANTE_2 = 2;
	public static final Integer SUB_TIPO_COTIZANTE_3 = 3;
	public static final Integer SUB_TIPO_COTIZANTE_4 = 4;
	public static final Integer SUB_TIPO_COTIZANTE_5 = 5;
	public static final Integer SUB_TIPO_COTIZANTE_9 = 9;
	
	/**
	 * This length limit and the message text are separate values. Changing 15 in one does not
	 * update the other.
	 */
	public static final int MAX_SIZE_PE = 15;
	public static final String MESSAGE_VALIDATION_PE = "El número de identificación PE debe contener 15 caracteres.";
	public static final String TIPO_DOC_PE = "PE";

	String ESTADO_APP_OK = "OK";
	String ESTADO_APP_FAILED = "FAILED";

	Integer ESTADO_USUARIO_CLAVE_TPM = 7;
	Integer ESTADO_USUARIO_CLAVE_ACTIVO = 0;

	String USUARIO_APP = "App";
	
	/**
	 * Each entry is "key;value". Splitting at the semicolon turns "2-40;liq_sal_bas" into "2-40"
	 * and "liq_sal_bas". Keys are not all numeric ("2-3A", "2-4A") and are not in numeric order,
	 * and the first entry's value is "1" instead of a column name. The reference is final, but the
	 * elements can still be reassigned, and every reader shares this one array.
	 */
	static final String []CAMPOS_DETALLE = new String[] {
		    "2-2;1"
		    ,"2-3;liq_tipoide"
		    ,"2-4;liq_numide"
		    ,"2-5;liq_tipo_cot"
		    ,"2-6;liq_subtipo_cot"
		    ,"2-7;liq_ext_no_obli"
		    ,"2-8;liq_col_exterior"
		    ,"2-9;liq_coddepa"
		    ,"2-10;liq_codmuni"
		    ,"2-11;liq_prim_apell"
		    ,"2-12;liq_seg_apell"
		    ,"2-13;liq_prim_nomb"
		    ,"2-14;liq_seg_nomb"
		    ,"2-15;liq_nov_ing"
		    ,"2-16;liq_nov_ret"
		    ,"2-17;liq_nov_tde"
		    ,"2-18;liq_nov_tae"
		    ,"2-19;liq_nov_tdp"
		    ,"2-20;liq_nov_tap"
		    ,"2-21;liq_nov_vsp"
		    ,"2-22;liq_nov_vte"
		    ,"2-23;liq_nov_vst"
		    ,"2-24;liq_nov_sln"
		    ,"2-25;liq_nov_ige"
		    ,"2-26;liq_nov_lma"
		    ,"2-27;liq_nov_vac"
		    ,"2-28;liq_nov_avp"
		    ,"2-29;liq_nov_vct"
		    ,"2-30;liq_nov_irp"
		    ,"2-31;liq_cod_adm_afp"
		    ,"2-32;liq_cod_tra_afp"
		    ,"2-33;liq_cod_adm_eps"
		    ,"2-34;liq_cod_tra_eps"
		    ,"2-35;liq_cod_adm_cajcomp"
		    ,"2-36;liq_dias_cot_pen"
		    ,"2-37;liq_dias_cot_sal"
		    ,"2-38;liq_dias_cot_arp"
		    ,"2-39;liq_dias_cot_ccf"
		    ,"2-40;liq_sal_bas"
		    ,"2-41;liq_sal_integral"
		    ,"2-42;liq_ibc_pen"
		    ,"2-43;liq_ibc_sal"
		    ,"2-44;liq_ibc_arp"
		    ,"2-45;liq_ibc_cajcomp"
		    ,"2-46;liq_tarifa_pen"
		    ,"2-47;liq_cot_obl_pen"
		    ,"2-48;liq_cot_vol_afil_pen"
		    ,"2-49;liq_cot_vol_apor_pen"
		    ,"2-50;liq_total_cot_pen"
		    ,"2-51;liq_fon_sol_pen"
		    ,"2-52;liq_fon_pen_sub"
		    ,"2-53;liq_vlr_noret_apor_vol"
		    ,"2-54;liq_tarifa_sal"
		    ,"2-55;liq_cot_obl_sal"
		    ,"2-56;liq_valor_upc_adic"
		    ,"2-57;liq_num_aut_eg"
		    ,"2-58;liq_valor_aut_eg"
		    ,"2-59;liq_num_aut_mat"
		    ,"2-60;liq_valor_aut_mat"
		    ,"2-61;liq_ct_tarifa"
		    ,"2-62;liq_ct_codct"
		    ,"2-63;liq_cot_obl_ries"
		    ,"2-64;liq_tarifa_ccf"
		    ,"2-65;liq_aporte_ccf"
		    ,"2-66;liq_tarifa_sena"
		    ,"2-67;liq_aporte_sena"
		    ,"2-68;liq_tarifa_icbf"
		    ,"2-69;liq_aporte_icbf"
		    ,"2-70;liq_tarifa_esap"
		    ,"2-71;liq_aporte_esap"
		    ,"2-72;liq_tarifa_min"
		    ,"2-73;liq_aporte_min"
		    ,"2-3A;liq_tipoide_cot_upc"
		    ,"2-4A;liq_numide_cot_upc"
		    ,"2-74;liq_exo_paraf_salud"
		    ,"2-75;liq_cod_adm_arp"
		    ,"2-76;liq_clase_riesgo"
		    ,"2-77;liq_indicador_tarifa_pen"
		    ,"2-78;liq_nov_ing_fecha"
		    ,"2-79;liq_nov_ret_fecha"
		    ,"2-80;liq_nov_vsp_fecha"
		    ,"2-81;liq_nov_sln_fecha_inicio"
		    ,"2-82;liq_nov_sln_fecha_fin"
		    ,"2-83;liq_nov_ige_fecha_inicio"
		    ,"2-84;liq_nov_ige_fecha_fin"
		    ,"2-85;liq_nov_lma_fecha_inicio"
		    ,"2-86;liq_nov_lma_fecha_fin"
		    ,"2-87;liq_nov_vac_fecha_inicio"
		    ,"2-88;liq_nov_vac_fecha_fin"
		    ,"2-89;liq_nov_vct_fecha_inicio"
		    ,"2-90;liq_nov_vct_fecha_fin"
		    ,"2-91;liq_nov_irl_fecha_inicio"
		    ,"2-92;liq_nov_irl_fecha_fin"
		    ,"2-93;liq_ibc_sena"
		    ,"2-94;liq_nro_horas_laboradas"
		    ,"2-95;liq_fecha_radicacion_exterior"
	  };
	
	//validaciones ZIP
	int REGISTRO_PAGINA = 20;
	
	String PERIODO_TOPE_MAXIMO_20_SMLV= "periodoTopeMaximo20SMLV"; 
	/**
	 * Boxed Integer. Autoboxing returns cached instances for values between -128 and 127, so
	 * equals is the comparison that holds for any value.
	 */
	Integer TOPE_MAXIMO_20_SMLV =20; 
	Integer TOPE_MAXIMO_25_SMLV =25; 
	
}
