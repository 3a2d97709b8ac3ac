/*
 * Holds one pensioner detail line (record type 2) of a fixed-width contribution file, turning it
 * into typed fields and back into text. The string constructor keeps the raw line and calls
 * asignarCampos. That method slices every field at the start and end positions that tipoRegistro's
 * structure map gives for ids "13-2" to "13-61". getValorCampo reads the same ids back out,
 * toString pads them into a line, and guardaCambioActual writes edited values in by id, so these
 * three id switches must stay in step. Predicates turn the one-character novelty codes and S/X
 * markers into booleans. Equality and hashing go by the raw line text, ignoring case.
 */
package net.dordelix.validaciones.estructura.pensionado;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.faces.model.SelectItem;

import net.dordelix.validaciones.estructura.Cadenas;
import net.dordelix.validaciones.estructura.EstructuraCampo;
import net.dordelix.validaciones.estructura.Linea;
import net.dordelix.validaciones.estructura.LineaRegistro;
import net.dordelix.validaciones.estructura.TipoRegistro;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.to.ErrorTO;
import net.dordelix.validaciones.to.NovedadesTO;

/**
 * Builds on LineaRegistro, which supplies the shared person and contribution fields (names,
 * document, afp, eps, ccf, cotizaciones, aportes) reached here only through inherited getters and
 * setters. It also supplies tipoRegistro, indiceLinea, tipoCandidato, validar, lstErrores and the
 * parse helpers used below.
 */
public class LineaRegistroTipo2Pensionado extends LineaRegistro implements
		Serializable {

	
	private static final long serialVersionUID = -3954021123881246602L;
	
	private String key;
	
	private String lineaCadena;
	
	private boolean lineaDividida;
	
	/**
	 * Starts at 0 and changes only through setSecuencia; nothing here derives it from the line,
	 * unlike consecutivo, which comes from field 13-2.
	 */
	private int secuencia = 0;
	
	private int consecutivo;
	
	private int tipoPension;

	private String pensionCompartida;
	
	private String primerApellidoCausante;
	
	private String segundoApellidoCausante;
	
	private String primerNombreCausante;
	
	private String segundoNombreCausante;
	
	private String tipoDocumentoCausante;
	
	private String numeroDocumentoCausante;
	
	private int tipoPensionado;
	
	/**
	 * Defaults to an empty string rather than null, so isPensionadoExterior and its check variant
	 * see false until field 13-18 or a setter fills it.
	 */
	private String pensionadoExterior = "";
	
	private String departamento;
	
	private String municipio;
	
	private String pensionadoPagoExterior = "";
	
	/**
	 * Each one-character novelty flag defaults to a blank space, which every is... predicate below
	 * reads as not set. asignarCampos replaces it with the first character of its slot, so a blank
	 * slot keeps it a space.
	 */
	private char ing = ' ';
	
	private char ret = ' ';
	
	private char tde = ' ';
	
	private char tae = ' ';
	
	private char tdp = ' ';
	
	private char tap = ' ';
	
	private char vsp = ' ';
	
	
	/**
	 * Suspensión en la relación laboral AFILIADOS PENSIONADOS POR MESADAS
	 */
	private char sus = ' ';
	
	/**
	 * Fields 13-31 and 13-33: a slot that reads "0" after trimming is stored as an empty string,
	 * which isAfpTraslado and isEpsTraslado report as false.
	 */
	private String afpdst = "";
	
	private String epsdst = "";
	
	private int diasAfp;
	
	private int diasFsp;
	
	private int diasEps;
	
	private int diasCcf;
	
	private long ibc;
	
	private double tarifaAfp;
	
	private long totalCotizacionAFP;
	
	private long valorNoRetenidoApteVoluntario;
	
	private long aportesFSPsubsistenciaSuperior10SMLV;
	
	private double tarifaEps;
	
	private double tarifaCCF;
	
	private String tipoDocumentoBeneficiarioUPC = "";
	
	private String numeroDocumentoBeneficiarioUPC = "";
	
	/**
	 * Each date stays null when its slot does not parse to a date. getValorCampo then writes it
	 * back as an empty string through convertFecha.
	 */
	private Date fechaIngreso;
	private Date fechaRetiro;
	private Date fechaInicioVSP;
	private long mesadaPensional;
	private Date fechaRadicacionExterior;
	private Date fechaInicioSUS;
	private Date fechaFinSUS;
	
	/**
	 * Not read from the line and not written back by getValorCampo; only its setter changes it.
	 */
	private double tarifaFSP;
		
	private String bduaAprimerApellido;
	private String bduaSegundoApellido;
	private String bduaPrimerNombre;
	private String bduaSegundoNombre;
	private String bduaCodigoEps;
	
	private long bduaLiquidacionUpc;
	
	private ArrayList<SelectItem> lstRet;
	
	private ArrayList<SelectItem> lstIng;
	
	private ArrayList<SelectItem> listaDepartamento;
	
	private ArrayList<SelectItem> listaMunicipio;
	
	private ArrayList<SelectItem> listaTipoPensionados;
	
	private ArrayList<SelectItem> listaTiposPension;
	
	private ArrayList<SelectItem> listaDiasCotizadosCCF;
	private ArrayList<SelectItem> listaDiasCotizadosPension;

	private ArrayList<SelectItem> listaDiasCotizadosSalud;

	private ArrayList<SelectItem> listaEPSPerteneceAfiliado;
	
	private ArrayList<SelectItem> listaAFPPerteneceAfiliado;

	private ArrayList<SelectItem> listaCCFPerteneceAfiliado;
	
	private ArrayList<SelectItem> listaEPSTrasladoAfiliado;
	
	private ArrayList<SelectItem> listaAFPTrasladoAfiliado;
	
	private ArrayList<SelectItem> listaTipoDoc;
	
	private ArrayList<SelectItem> listaTarifaPension;
	
	/**
	 * Unlike the other lists, this one holds plain strings, and inicializarObjetos does not create
	 * it, so it stays null until setListaTarifaSalud is called.
	 */
	private ArrayList<String> listaTarifaSalud;

	
	private int cambiaEpsObligatorio;
	
	
	private String bduaTipoAfiliado;
	
	private int bduaCoincidencia;

	private NovedadesTO novedades;
	
	/**
	 * Per-instance formatter used only by convertFecha, so every date that getValorCampo and
	 * toString write back has the ten-character yyyy-MM-dd shape.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	
	public LineaRegistroTipo2Pensionado() {}

	/**
	 * Copies identity and state from an existing Linea (index, type, candidate type, cotizante,
	 * infoBasica, difference flag, record structure) and marks the line for validation. It neither
	 * stores a raw string nor parses fields, so lineaCadena stays null, equals matches only other
	 * null-line records, and hashCode is 0.
	 */
	public LineaRegistroTipo2Pensionado(Linea linea) {
		super();
		setIndiceLinea(linea.getIndiceLinea());
		setTipo(linea.getTipo());
		this.tipoCandidato = linea.getTipoCandidato();
		setCotizante(linea.getCotizante());
		setInfoBasica(linea.getInfoBasica());
		this.setLineaConDiferencias(linea.isLineaConDiferencias());
		setTipoRegistro(linea.getTipoRegistro());
		this.validar = true;
	}
	
	/**
	 * Gives the form lists empty ArrayLists so views can bind to them without null checks.
	 * listaTiposPension and listaTarifaSalud are left as they are, so they remain null unless set.
	 */
	public void inicializarObjetos(){
		listaTipoDoc = new ArrayList<SelectItem>(1);
		listaDepartamento = new ArrayList<SelectItem>(1);
		listaMunicipio = new ArrayList<SelectItem>(1);
		listaTipoPensionados = new ArrayList<SelectItem>(1);
		listaDiasCotizadosCCF = new ArrayList<SelectItem>(1);
		listaDiasCotizadosPension = new ArrayList<SelectItem>(1);
		listaDiasCotizadosSalud = new ArrayList<SelectItem>(1);
		listaEPSPerteneceAfiliado = new ArrayList<SelectItem>(1);
		listaAFPPerteneceAfiliado = new ArrayList<SelectItem>(1);
		listaCCFPerteneceAfiliado = new ArrayList<SelectItem>(1);
		listaEPSTrasladoAfiliado = new ArrayList<SelectItem>(1);
		listaAFPTrasladoAfiliado = new ArrayList<SelectItem>(1);
		listaTarifaPension = new ArrayList<SelectItem>(1);
		lstRet = new ArrayList<SelectItem>(1);
		lstIng = new ArrayList<SelectItem>(1);
	}
	
	/**
	 * Parsing constructor: forces record type 2, keeps the raw text for equals, hashCode and
	 * subString, then fills every field through asignarCampos. infoBasica must be built after
	 * parsing because it joins the parsed document type, a hyphen and the parsed document number.
	 */
	public LineaRegistroTipo2Pensionado(TipoRegistro tipoRegistro, String cadena, int indiceLinea) {
		super();
		setIndiceLinea(indiceLinea);
		this.tipoRegistro = tipoRegistro;
		setTipo(2);
		lineaCadena=cadena;
		asignarCampos();
		StringBuilder infoBasica = new StringBuilder(getTipoDocumento()).append("-")
				.append(getNumeroDocumento());
		setInfoBasica(infoBasica.toString());
		setIndiceLinea(indiceLinea);
		this.validar=true;
	}
	
	
	/**
	 * Cuts each field out of lineaCadena with substring(posInicial, posFinal), where the end is
	 * exclusive. A field that is 10 characters wide starting at 0 therefore uses positions 0 to
	 * 10. Precondition: lineaCadena is non-null, tipoRegistro's map has every id read here, and
	 * the line is at least as long as each field's end position; otherwise substring or the lookup
	 * throws and construction fails.
	 */
	public void asignarCampos() {
		String valor = "";
		EstructuraCampo estructura = null;
		
		
		
		estructura = tipoRegistro.getMapEstructura().get("13-2");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		// Numeric slots go through the inherited parse helpers, which receive the error code and
		// field id, so any problem can be tied to this exact field.
		this.consecutivo = parseInt(valor, CodigoError.PEN_CONSECUTIVO_1,"13-2");
		
		estructura = tipoRegistro.getMapEstructura().get("13-3");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		// Text slots are trimmed before storage, so padding spaces never reach the inherited name
		// and document fields.
		this.setPrimerApellido(valor.trim());

		estructura = tipoRegistro.getMapEstructura().get("13-4");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.setSegundoApellido(valor.trim());


		estructura = tipoRegistro.getMapEstructura().get("13-5");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.setPrimerNombre(valor.trim());
		
		estructura = tipoRegistro.getMapEstructura().get("13-6");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.setSegundoNombre(valor.trim());
		
		estructura = tipoRegistro.getMapEstructura().get("13-7");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.setTipoDocumento(valor.trim());
		
		estructura = tipoRegistro.getMapEstructura().get("13-8");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.setNumeroDocumento(valor.trim());
		
		estructura = tipoRegistro.getMapEstructura().get("13-9");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.tipoPension = parseInt(valor, CodigoError.PEN_TIPO_PENSION_1,"13-9");
		
		estructura = tipoRegistro.getMapEstructura().get("13-10");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.pensionCompartida = valor.trim();
		
		estructura = tipoRegistro.getMapEstructura().get("13-11");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.primerApellidoCausante = valor.trim();

		estructura = tipoRegistro.getMapEstructura().get("13-12");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.segundoApellidoCausante = valor.trim();

		estructura = tipoRegistro.getMapEstructura().get("13-13");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.primerNombreCausante = valor.trim();

		estructura = tipoRegistro.getMapEstructura().get("13-14");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.segundoNombreCausante = valor.trim();

		estructura = tipoRegistro.getMapEstructura().get("13-15");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.tipoDocumentoCausante = valor.trim();

		estructura = tipoRegistro.getMapEstructura().get("13-16");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.numeroDocumentoCausante = valor.trim();
		
		estructura = tipoRegistro.getMapEstructura().get("13-17");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.tipoPensionado = parseInt(valor, CodigoError.PEN_TIPO_PENSIONADO_1,"13-17");
		
		estructura = tipoRegistro.getMapEstructura().get("13-18");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.pensionadoExterior = valor.trim();
		
		
		estructura = tipoRegistro.getMapEstructura().get("13-19");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.departamento = valor.trim();
		
		estructura = tipoRegistro.getMapEstructura().get("13-20");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.municipio = valor.trim();
		
		estructura = tipoRegistro.getMapEstructura().get("13-21");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.pensionadoPagoExterior = valor.trim();
		
		estructura = tipoRegistro.getMapEstructura().get("13-22");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		// Flags take the first character of the untrimmed slot. A slot of "X" gives 'X', and a
		// blank slot gives ' ', which the predicates treat as not set.
		this.ing = valor.length() > 0 ? valor.charAt(0) : ' ';
		
		estructura = tipoRegistro.getMapEstructura().get("13-23");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.ret = valor.length() > 0 ? valor.charAt(0) : ' ';
		
		estructura = tipoRegistro.getMapEstructura().get("13-24");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.tde = valor.length() > 0 ? valor.charAt(0) : ' ';
		
		estructura = tipoRegistro.getMapEstructura().get("13-25");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.tae = valor.length() > 0 ? valor.charAt(0) : ' ';

		estructura = tipoRegistro.getMapEstructura().get("13-26");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.tdp = valor.length() > 0 ? valor.charAt(0) : ' ';
		
		estructura = tipoRegistro.getMapEstructura().get("13-27");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.tap = valor.length() > 0 ? valor.charAt(0) : ' ';

		estructura = tipoRegistro.getMapEstructura().get("13-28");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.vsp = valor.length() > 0 ? valor.charAt(0) : ' ';

		estructura = tipoRegistro.getMapEstructura().get("13-29");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.sus = valor.length() > 0 ? valor.charAt(0) : ' ';
		
		estructura = tipoRegistro.getMapEstructura().get("13-30");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());		
		// An administrator code of "0" means none. For example, a slot of " 0 " trims to "0", is
		// replaced by "", and makes isAportaAFP return false.
		if (valor.trim().equals("0")) {
			valor = "";
		}
		this.setAfp(valor.trim());
		
		estructura = tipoRegistro.getMapEstructura().get("13-31");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		if (valor.trim().equals("0")) {
			valor = "";
		}
		this.afpdst = valor.trim();

		estructura = tipoRegistro.getMapEstructura().get("13-32");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		if (valor.trim().equals("0")) {
			valor = "";
		}		
		this.setEps(valor.trim());

		estructura = tipoRegistro.getMapEstructura().get("13-33");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		if (valor.trim().equals("0")) {
			valor = "";
		}		
		this.epsdst = valor.trim();

		estructura = tipoRegistro.getMapEstructura().get("13-34");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		if (valor.trim().equals("0")) {
			valor = "";
		}		
		this.setCcf(valor.trim());
		
		estructura = tipoRegistro.getMapEstructura().get("13-35");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		// Day counts for pension, FSP, health and CCF are parsed as ints, each with its own error
		// code.
		this.diasAfp = parseInt(valor, CodigoError.DIAS_PENSION_1,"13-35");

		estructura = tipoRegistro.getMapEstructura().get("13-36");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.diasFsp = parseInt(valor, CodigoError.PEN_DIAS_FSP_1, "13-36");
		
		estructura = tipoRegistro.getMapEstructura().get("13-37");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.diasEps = parseInt(valor, CodigoError.DIAS_SALUD_1,"13-37");

		estructura = tipoRegistro.getMapEstructura().get("13-38");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.diasCcf = parseInt(valor, CodigoError.DIAS_CAJAS_1,"13-38");
		
		estructura = tipoRegistro.getMapEstructura().get("13-39");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		// IBC and most money amounts are parsed as long, while the tarifa fields below are parsed
		// as doubles.
		this.ibc = parseLong(valor, CodigoError.PEN_IBC_1,"13-39");
		
		estructura = tipoRegistro.getMapEstructura().get("13-40");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.tarifaAfp = parseDouble(valor, CodigoError.TARIFA_PENSION_1,"13-40");
		
		estructura = tipoRegistro.getMapEstructura().get("13-41");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		// These amounts live in the superclass, so they are stored through its setters instead of
		// local fields.
		this.setCotizacionObligatoriaAfp(parseLong(valor, CodigoError.COTIZACION_PENSION_1,"13-41"));
		
		estructura = tipoRegistro.getMapEstructura().get("13-42");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.setAporteVoluntarioAfiliadoAfp(parseLong(valor, CodigoError.APORTE_VOL_AFILIADO_1, "13-42"));
		
		estructura = tipoRegistro.getMapEstructura().get("13-43");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.totalCotizacionAFP = parseLong(valor, CodigoError.TOTAL_PENSION_1,"13-43");

		estructura = tipoRegistro.getMapEstructura().get("13-44");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.valorNoRetenidoApteVoluntario = parseLong(valor, CodigoError.NO_RETENIDO_APORTES_VOLUNTARIOS_1, "13-44");
		
		estructura = tipoRegistro.getMapEstructura().get("13-45");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.setAportesFSPsolidaridad(parseLong(valor, CodigoError.FONDO_SOLIDARIDAD_1,"13-45"));
		
		estructura = tipoRegistro.getMapEstructura().get("13-46");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.setAportesFSPsubsistencia(parseLong(valor, CodigoError.FONDO_SUBSISTENCIA_1, "13-46"));
		
		estructura = tipoRegistro.getMapEstructura().get("13-47");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.aportesFSPsubsistenciaSuperior10SMLV = parseLong(valor, CodigoError.PEN_FONDO_SUBSISTENCIA_MAYOR_1, "13-47");

		estructura = tipoRegistro.getMapEstructura().get("13-48");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.tarifaEps = parseDouble(valor, CodigoError.TARIFA_SALUD_1,"13-48");

		estructura = tipoRegistro.getMapEstructura().get("13-49");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		// Health contribution, UPC adicional and CCF contribution go through parseInt rather than
		// parseLong before reaching the inherited setters.
		this.setCotizacionObligatoriaEps(parseInt(valor, CodigoError.COTIZACION_SALUD_1,"13-49"));
		
		estructura = tipoRegistro.getMapEstructura().get("13-50");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.setValorUPCAdicional(parseInt(valor, CodigoError.UPC_ADICIONAL_1,"13-50"));
		
		estructura = tipoRegistro.getMapEstructura().get("13-51");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.tarifaCCF = parseDouble(valor, CodigoError.TARIFA_CCF_1,"13-51");
		
		estructura = tipoRegistro.getMapEstructura().get("13-52");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.setAporteCCF(parseInt(valor, CodigoError.APORTE_CCF_1,"13-52"));

		estructura = tipoRegistro.getMapEstructura().get("13-53");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		if (valor != null) {
			valor = valor.trim();
		}
		this.tipoDocumentoBeneficiarioUPC = valor;
		
		estructura = tipoRegistro.getMapEstructura().get("13-54");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		if (valor != null) {
			valor = valor.trim();
		}
		this.numeroDocumentoBeneficiarioUPC = valor;
		
		estructura = tipoRegistro.getMapEstructura().get("13-55");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		// A date field is assigned only when the helper returns a non-null date; otherwise it
		// keeps its initial null.
		Date fecha = parseDate(valor, CodigoError.FECHA_INGRESO_1,"13-55");
		if(fecha != null){
			this.fechaIngreso = fecha;
		}
		estructura = tipoRegistro.getMapEstructura().get("13-56");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		fecha = parseDate(valor, CodigoError.FECHA_RETIRO_1, "13-56");
		if(fecha != null){
			this.fechaRetiro = fecha;
		}
		
		estructura = tipoRegistro.getMapEstructura().get("13-57");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		fecha = parseDate(valor, CodigoError.FECHA_INICIO_VSP_1, "13-57");
		if(fecha != null){
			this.fechaInicioVSP = fecha;
		}
		
		estructura = tipoRegistro.getMapEstructura().get("13-59");
		try {
			valor =lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		} catch (Exception e) {
			valor = "";
		}
		
		estructura = tipoRegistro.getMapEstructura().get("13-58");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		// Field 13-58 (mesada pensional) sits between the VSP start date and the 13-59 date, but
		// it is parsed as a long amount.
		this.mesadaPensional = parseLong(valor, CodigoError.PEN_MESADA_PENSIONAL_1,"13-58");
		
		estructura = tipoRegistro.getMapEstructura().get("13-59");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		fecha = parseDate(valor, CodigoError.FECHA_RADICACION_EXTERIOR_FORMATO_INVALIDO, "13-59");
		if(fecha != null){
			// The radicación date is kept only when parsing succeeded and the slot held non-blank
			// text, so a blank slot always leaves fechaRadicacionExterior null.
			if(valor.trim().length() > 0){
				this.fechaRadicacionExterior = fecha;
			}
		}
		
		estructura = tipoRegistro.getMapEstructura().get("13-60");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		// Fields 13-60 and 13-61 hold the start and end of the SUS period that isSus flags.
		fecha = parseDate(valor, CodigoError.FECHA_INICIO_SLN_1, "13-60");
		if(fecha != null){
			this.fechaInicioSUS = fecha;
		}
		
		estructura = tipoRegistro.getMapEstructura().get("13-61");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		fecha = parseDate(valor, CodigoError.FECHA_FIN_SLN_1, "13-61");
		if(fecha != null){
			this.fechaFinSUS = fecha;
		}
	}
	
	public int getSecuencia() {
		return secuencia;
	}
	
	/**
	 * Pads the pension type to two digits: 3 becomes "03" and 12 stays "12".
	 */
	public String getTipoPensionFormato() {
		return String.format("%02d", this.getTipoPension());
	}
	
	
	public String getDepartamento() {
		// Null becomes "", so views and callers always get text. getValorCampo reads municipio
		// through its getter but departamento through the raw field.
		return departamento != null ? departamento : "";
	}
	
	
	public String getMunicipio() {
		return municipio != null ? municipio : "";
	}


	public char getIng() {
		return ing;
	}
	
	/**
	 * True for any non-blank code, such as 'X', 'R' or 'C'. isIngX, isIngR and isIngC each test
	 * for one exact letter.
	 */
	public boolean isIng() {
		if (this.getIng() != ' ') {
			return true;
		}
		return false;
	}

	public boolean isIngX() {
		if (this.getIng() == 'X') {
			return true;
		}
		return false;
	}
	
	public char getRet() {
		return ret;
	}

	/**
	 * RET codes: 'P' is the one novedadAfectaAporteAFP checks, while isRet accepts any non-blank
	 * code.
	 */
	public boolean isRetP() {
		if ( this.getRet() == 'P') {
			return true;
		}
		return false;
	}

	public boolean isRetR() {
		if ( this.getRet() == 'R') {
			return true;
		}
		return false;
	}
	
	public boolean isRetX() {
		if ( this.getRet() == 'X') {
			return true;
		}
		return false;
	}

	/**
	 * Any non-blank RET code counts, including 'P', 'R', 'X' and 'C'.
	 */
	public boolean isRet() {
		if (this.getRet() != ' ') {
			return true;
		}
		return false;
	}
	
	public boolean isRetC() {
		if (this.getRet() == 'C') {
			return true;
		}
		return false;
	}

	public char getTde() {
		return tde;
	}


	/**
	 * The TDE, TAE, TDP, TAP and VSP predicates accept only an uppercase 'X', which matches what
	 * their boolean setters write.
	 */
	public boolean isTde() {
		if (this.getTde() == 'X') {
			return true;
		}
		return false;
	}

	public char getTae() {
		return tae;
	}


	public boolean isTae() {
		if (this.getTae() == 'X') {
			return true;
		}
		return false;
	}

	public char getTdp() {
		return tdp;
	}


	public boolean isTdp() {
		if (this.getTdp() == 'X') {
			return true;
		}
		return false;
	}

	public char getTap() {
		return tap;
	}


	public boolean isTap() {
		if (this.getTap() == 'X') {
			return true;
		}
		return false;
	}

	public char getVsp() {
		return vsp;
	}


	public boolean isVsp() {
		if (this.getVsp() == 'X') {
			return true;
		}
		return false;
	}

	
	public String getAfpdst() {
		return afpdst;
	}


	public String getEpsdst() {
		return epsdst;
	}

	public int getDiasAfp() {
		return diasAfp;
	}

	public int getDiasEps() {
		return diasEps;
	}

	public int getDiasCcf() {
		return diasCcf;
	}

	public double getTarifaAfp() {
		return tarifaAfp;
	}

	public long getTotalCotizacionAFP() {
		return totalCotizacionAFP;
	}

	public long getValorNoRetenidoApteVoluntario() {
		return valorNoRetenidoApteVoluntario;
	}

	public double getTarifaEps() {
		return tarifaEps;
	}

	public double getTarifaCCF() {
		return tarifaCCF;
	}

	public String getTipoDocumentoBeneficiarioUPC() {
		return tipoDocumentoBeneficiarioUPC;
	}
	
	public String getNumeroDocumentoBeneficiarioUPC() {
		return numeroDocumentoBeneficiarioUPC;
	}

	/**
	 * Overrides the inherited check: the AFP code counts only when it is non-null, not blank, and
	 * not exactly "SINAFP" or "NIN-AF". The comparisons are case-sensitive and untrimmed.
	 */
	@Override
	public boolean isAportaAFP() {
		return getAfp() != null && !getAfp().equals("SINAFP") && getAfp().trim().length() != 0
				&& !getAfp().equals("NIN-AF");
	}

	/**
	 * The CCF counts unless its code is null, blank or exactly "SINCCF"; toString also blanks
	 * "SINCCF" when writing field 13-34.
	 */
	@Override
	public boolean isAportaCcf() {
		return getCcf() != null && getCcf().trim().length() != 0 && !getCcf().equals("SINCCF");
	}

	/**
	 * The EPS counts unless its code is null, blank or exactly "SINEPS".
	 */
	@Override
	public boolean isAportaEps() {
		return getEps() != null && getEps().trim().length() != 0  && !getEps().equals("SINEPS");
	}


	/**
	 * Accepts 'S' or 's', while the boolean setter below always writes an uppercase 'S' or a
	 * space.
	 */
	public boolean isSus() {
		if (this.getSus() == 'S'|| this.getSus() =='s')
			return true;
		return false;
	}
	public void setSus(boolean sus) {
		this.setSus(sus ? 'S':' '); 
	}
	
	/**
	 * Returns true as soon as one argument equals the stored pension type. For example, with type
	 * 4, (1, 4) gives true after two checks; an empty argument list gives false.
	 */
	public boolean isTipoPensionIncluido(int ... intTiposPension){
		boolean rta = false;
		for(int tipo : intTiposPension){
			if(tipo == this.getTipoPension()){
				rta =true;
				break;
			}
		}
		return rta;
	}
	
	

	/**
	 * Two records are equal when their raw lines match ignoring case. Parsed fields edited
	 * afterwards are not compared.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean rta = false;
		// Only another instance of this class can match. A null raw line matches only another null
		// raw line, so two records built from a Linea compare equal.
		if(obj instanceof LineaRegistroTipo2Pensionado){
			String otra = ((LineaRegistroTipo2Pensionado) obj).lineaCadena;
			rta = lineaCadena == null ? otra == null : lineaCadena.equalsIgnoreCase(otra);
		}
		return rta;
	}


	@Override
	public int hashCode() {
		// Folds each character through upper then lower case, the same per-character folding
		// equalsIgnoreCase uses, so lines equal ignoring case hash alike. For example, "Ab" and
		// "aB" both give 31*97+98 = 3105. A null line hashes to 0, which matches equals.
		int h = 0;
		if (lineaCadena != null) {
			for (int i = 0; i < lineaCadena.length(); i++) {
				h = 31 * h + Character.toLowerCase(Character.toUpperCase(lineaCadena.charAt(i)));
			}
		}
		return h;
	}


	public void autocorregir() {
		// no fue diseñado para autocorregirse
	}


	public String getLineaCadena() {
		return lineaCadena;
	}


	/**
	 * Replaces the raw text without re-parsing, so parsed fields keep their old values while
	 * equals and hashCode switch to the new text.
	 */
	public void setLineaCadena(String lineaCadena) {
		this.lineaCadena = lineaCadena;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setTde(char tde) {
		this.tde = tde;
	}

	public void setTae(char tae) {
		this.tae = tae;
	}

	public void setTdp(char tdp) {
		this.tdp = tdp;
	}

	public void setTap(char tap) {
		this.tap = tap;
	}

	public void setVsp(char vsp) {
		this.vsp = vsp;
	}

	public void setSecuencia(int secuencia) {
		this.secuencia = secuencia;
	}

	public void setDepartamento(String departamento) {
		this.departamento = departamento;
	}


	public void setMunicipio(String municipio) {
		this.municipio = municipio;
	}


	public void setIng(char ing) {
		this.ing = ing;
	}


	public void setRet(char ret) {
		this.ret = ret;
	}

	public void setAfpdst(String afpdst) {
		this.afpdst = afpdst;
	}

	public void setEpsdst(String epsdst) {
		this.epsdst = epsdst;
	}

	public void setDiasAfp(int diasAfp) {
		this.diasAfp = diasAfp;
	}


	public void setDiasEps(int diasEps) {
		this.diasEps = diasEps;
	}

	public void setTarifaAfp(double tarifaAfp) {
		this.tarifaAfp = tarifaAfp;
	}

	public void setTotalCotizacionAFP(long totalCotizacionAFP) {
		this.totalCotizacionAFP = totalCotizacionAFP;
	}


	public void setValorNoRetenidoApteVoluntario(long valorNoRetenidoApteVoluntario) {
		this.valorNoRetenidoApteVoluntario = valorNoRetenidoApteVoluntario;
	}

	public void setTarifaEps(double tarifaEps) {
		this.tarifaEps = tarifaEps;
	}

	public void setTarifaCCF(double tarifaCCF) {
		this.tarifaCCF = tarifaCCF;
	}


	public void setTipoDocumentoBeneficiarioUPC(String tipoDocumentoBeneficiarioUPC) {
		this.tipoDocumentoBeneficiarioUPC = tipoDocumentoBeneficiarioUPC;
	}
	
	public void setNumeroDocumentoBeneficiarioUPC(String numeroDocumentoBeneficiarioUPC) {
		this.numeroDocumentoBeneficiarioUPC = numeroDocumentoBeneficiarioUPC;
	}

	public int getConsecutivo() {
		return consecutivo;
	}

	public void setConsecutivo(int consecutivo) {
		this.consecutivo = consecutivo;
	}
	
	/**
	 * Returns the raw, untrimmed slot for an id, or "0" when there is no line or the line is
	 * shorter than the field's end position. The id must exist in the structure map.
	 */
	public String subString(String identificadorCampo){
		String valorCampo ="0";
		EstructuraCampo estructura = tipoRegistro.getMapEstructura().get(identificadorCampo);
		if (lineaCadena != null) {
			if (lineaCadena.length() >= estructura.getPosFinal()) {
				valorCampo =lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal()); 
			}
		}
		return valorCampo;
	}

	public String getBduaAprimerApellido() {
		return bduaAprimerApellido;
	}

	public void setBduaAprimerApellido(String bduaAprimerApellido) {
		this.bduaAprimerApellido = bduaAprimerApellido;
	}

	public String getBduaSegundoApellido() {
		return bduaSegundoApellido;
	}

	public void setBduaSegundoApellido(String bduaSegundoApellido) {
		this.bduaSegundoApellido = bduaSegundoApellido;
	}

	public String getBduaPrimerNombre() {
		return bduaPrimerNombre;
	}

	public void setBduaPrimerNombre(String bduaPrimerNombre) {
		this.bduaPrimerNombre = bduaPrimerNombre;
	}

	public String getBduaSegundoNombre() {
		return bduaSegundoNombre;
	}

	public void setBduaSegundoNombre(String bduaSegundoNombre) {
		this.bduaSegundoNombre = bduaSegundoNombre;
	}

	public String getBduaCodigoEps() {
		return bduaCodigoEps;
	}

	public void setBduaCodigoEps(String bduaCodigoEps) {
		this.bduaCodigoEps = bduaCodigoEps;
	}
	
	
	@Override
	public String toString() {
		// Rebuilds a fixed-width line: the record prefix from tipoRegistro, then each structure
		// field in order, taken from getValorCampo and padded to its length by
		// Cadenas.completarCadena. The last argument flags N and D fields as numeric. Without a
		// structure the result is "N/A".
		StringBuffer rta = new StringBuffer(1024);
		String valor = "";
		if (tipoRegistro != null) {
			String valorCampo;
			rta.append(tipoRegistro.getInicio());
			for (EstructuraCampo estructura : tipoRegistro.getCampos()) {
				valorCampo = getValorCampo(estructura.getIdentificador());
				// getValorCampo turns null fields into the text "null" through string
				// concatenation, so both forms count as missing here.
				if (valorCampo != null && !valorCampo.equals("null")) {
					try {
						if (estructura.getTipoCampo().equals("N")) {
							valor = String.valueOf(Long.parseLong(valorCampo));
						}else if(estructura.getTipoCampo().equals("D")){
							valor = String.valueOf(Double.parseDouble(valorCampo));
						}
					} catch (Exception e) {}
					// The "SINCCF" placeholder is written as an empty CCF slot instead of the
					// literal text.
					if (estructura.getIdentificador().equals("13-34") && valorCampo.equals("SINCCF")) {
						valorCampo = "";
					}
					try{
					rta = rta.append(Cadenas.completarCadena(valorCampo,
							estructura.getLongitud(), 
							estructura.getTipoCampo().equals("N")||
							estructura.getTipoCampo().equals("D")));
					}catch(Exception e){
						e.printStackTrace();
					}
				}else{
					// A missing value produces an empty padded slot only for an obligatory field;
					// an optional missing field adds no characters to the line.
					if (estructura.isObligatorio()) {
						rta.append(Cadenas.completarCadena("", estructura.getLongitud(),
								estructura.getTipoCampo().equals("N")||estructura.getTipoCampo().equals("D")));
						
					}
				}
			}	
		}else{
			rta.append("N/A");
		}
		return rta.toString();
	}
	
	
	/**
	 * Maps each structure id to its current value as text, mirroring asignarCampos. Ints and longs
	 * become decimal strings, doubles use Java's default form (0.125 gives "0.125"), chars become
	 * one-character strings, and dates become yyyy-MM-dd or "". Unknown ids return "".
	 */
	public String getValorCampo(String identificadorCampo){
		String valor = "";
		if("13-2".equals(identificadorCampo)){
			valor=""+this.consecutivo;
		}else if("13-3".equals(identificadorCampo)){
			valor=""+this.getPrimerApellido();
		}else if("13-4".equals(identificadorCampo)){
			valor=""+this.getSegundoApellido();
		}else if("13-5".equals(identificadorCampo)){
			valor=""+this.getPrimerNombre();
		}else if("13-6".equals(identificadorCampo)){
			valor=""+this.getSegundoNombre();
		}else if("13-7".equals(identificadorCampo)){
			valor=""+this.getTipoDocumento();
		}else if("13-8".equals(identificadorCampo)){
			valor=""+this.getNumeroDocumento();
		}else if("13-9".equals(identificadorCampo)){
			valor=""+this.tipoPension;
		}else if("13-10".equals(identificadorCampo)){
			valor=""+this.pensionCompartida;
		}else if("13-11".equals(identificadorCampo)){
			// These fields are returned without concatenation, so a null stays null instead of
			// becoming "null"; toString treats both the same.
			valor=primerApellidoCausante;
		}else if("13-12".equals(identificadorCampo)){
			valor=segundoApellidoCausante;
		}else if("13-13".equals(identificadorCampo)){
			valor=primerNombreCausante;
		}else if("13-14".equals(identificadorCampo)){
			valor=segundoNombreCausante;
		}else if("13-15".equals(identificadorCampo)){
			valor=tipoDocumentoCausante;
		}else if("13-16".equals(identificadorCampo)){
			valor=numeroDocumentoCausante;
		}else if("13-17".equals(identificadorCampo)){
			valor=""+tipoPensionado;
		}else if("13-18".equals(identificadorCampo)){
			valor=pensionadoExterior;
		}else if("13-19".equals(identificadorCampo)){
			valor=departamento;
		}else if("13-20".equals(identificadorCampo)){
			valor=this.getMunicipio();
		}else if("13-21".equals(identificadorCampo)){
			valor=pensionadoPagoExterior;
		}else if("13-22".equals(identificadorCampo)){
			valor=""+this.ing;
		}else if("13-23".equals(identificadorCampo)){
			valor=""+this.ret;
		}else if("13-24".equals(identificadorCampo)){
			valor=""+this.tde;
		}else if("13-25".equals(identificadorCampo)){
			valor=""+this.tae;
		}else if("13-26".equals(identificadorCampo)){
			valor=""+this.tdp;
		}else if("13-27".equals(identificadorCampo)){
			valor=""+this.tap;
		}else if("13-28".equals(identificadorCampo)){
			valor=""+this.vsp;
		}else if("13-29".equals(identificadorCampo)){
			valor=""+this.sus;
		}else if("13-30".equals(identificadorCampo)){
			valor=""+this.getAfp();
		}else if("13-31".equals(identificadorCampo)){
			valor=""+this.afpdst;
		}else if("13-32".equals(identificadorCampo)){
			valor=""+this.getEps();
		}else if("13-33".equals(identificadorCampo)){
			valor=""+this.epsdst;
		}else if("13-34".equals(identificadorCampo)){
			valor=""+this.getCcf();
		}else if("13-35".equals(identificadorCampo)){
			valor=""+this.diasAfp;
		}else if("13-36".equals(identificadorCampo)){
			valor=""+this.diasFsp;
		}else if("13-37".equals(identificadorCampo)){
			valor=""+this.diasEps;
		}else if("13-38".equals(identificadorCampo)){
			valor=""+this.diasCcf;
		}else if("13-39".equals(identificadorCampo)){
			valor=""+this.ibc;
		}else if("13-40".equals(identificadorCampo)){
			valor=""+this.tarifaAfp;
		}else if("13-41".equals(identificadorCampo)){
			valor=""+this.getCotizacionObligatoriaAfp();
		}else if("13-42".equals(identificadorCampo)){
			valor = "" + this.getAporteVoluntarioAfiliadoAfp();
		}else if("13-43".equals(identificadorCampo)){
			valor=""+this.totalCotizacionAFP;
		}else if("13-44".equals(identificadorCampo)){
			valor=""+this.valorNoRetenidoApteVoluntario;	
		}else if("13-45".equals(identificadorCampo)){
			valor=""+this.getAportesFSPsolidaridad();
		}else if("13-46".equals(identificadorCampo)){
			valor=""+this.getAportesFSPsubsistencia();
		}else if("13-47".equals(identificadorCampo)){
			valor= "" + this.aportesFSPsubsistenciaSuperior10SMLV;
		}else if("13-48".equals(identificadorCampo)){
			valor=""+this.tarifaEps;
		}else if("13-49".equals(identificadorCampo)){
			valor=""+this.getCotizacionObligatoriaEps();
		}else if("13-50".equals(identificadorCampo)){
			valor=""+this.getValorUPCAdicional();
		}else if("13-51".equals(identificadorCampo)){
			valor=""+this.tarifaCCF;
		}else if("13-52".equals(identificadorCampo)){
			valor=""+this.getAporteCCF();
		}else if("13-53".equals(identificadorCampo)){
			valor=""+this.tipoDocumentoBeneficiarioUPC;
		}else if("13-54".equals(identificadorCampo)){
			valor=""+this.numeroDocumentoBeneficiarioUPC;
		}else if("13-55".equals(identificadorCampo)){
			// Dates go through convertFecha, so a null date becomes "" and the slot is padded as
			// empty text.
			valor = convertFecha(fechaIngreso);
		}else if("13-56".equals(identificadorCampo)){
			valor = convertFecha(fechaRetiro);
		}else if("13-57".equals(identificadorCampo)){
			valor = convertFecha(fechaInicioVSP);
		}else if("13-60".equals(identificadorCampo)){
			valor = convertFecha(fechaInicioSUS);
		}else if("13-61".equals(identificadorCampo)){
			valor = convertFecha(fechaFinSUS);
		}else if("13-59".equals(identificadorCampo)){
			valor = convertFecha(fechaRadicacionExterior);
		}else if("13-58".equals(identificadorCampo)){
			valor=""+this.mesadaPensional;
		}
		return valor;
	}
	
	/**
	 * Formats with the instance's yyyy-MM-dd formatter; any exception during formatting, such as
	 * one for a null date, yields an empty string.
	 */
	public String convertFecha(Date fecha){
		String valor = "";
		try {
			valor = sdf.format(fecha);
		} catch (Exception e) {
			valor = "";
		}
		return valor;
	}

	public ArrayList<SelectItem> getLstRet() {
		return lstRet;
	}


	public void setLstRet(ArrayList<SelectItem> lstRet) {
		this.lstRet = lstRet;
	}


	public ArrayList<SelectItem> getLstIng() {
		return lstIng;
	}


	public void setLstIng(ArrayList<SelectItem> lstIng) {
		this.lstIng = lstIng;
	}


	public ArrayList<SelectItem> getListaDepartamento() {
		return listaDepartamento;
	}


	public void setListaDepartamento(ArrayList<SelectItem> listaDepartamento) {
		this.listaDepartamento = listaDepartamento;
	}


	public ArrayList<SelectItem> getListaMunicipio() {
		return listaMunicipio;
	}


	public void setListaMunicipio(ArrayList<SelectItem> listaMunicipio) {
		this.listaMunicipio = listaMunicipio;
	}
	

	public ArrayList<SelectItem> getListaDiasCotizadosCCF() {
		return listaDiasCotizadosCCF;
	}
	public void setListaDiasCotizadosCCF(
			ArrayList<SelectItem> listaDiasCotizadosCCF) {
		this.listaDiasCotizadosCCF = listaDiasCotizadosCCF;
	}
	public ArrayList<SelectItem> getListaDiasCotizadosPension() {
		return listaDiasCotizadosPension;
	}
	public void setListaDiasCotizadosPension(
			ArrayList<SelectItem> listaDiasCotizadosPension) {
		this.listaDiasCotizadosPension = listaDiasCotizadosPension;
	}
	public ArrayList<SelectItem> getListaDiasCotizadosSalud() {
		return listaDiasCotizadosSalud;
	}
	public void setListaDiasCotizadosSalud(
			ArrayList<SelectItem> listaDiasCotizadosSalud) {
		this.listaDiasCotizadosSalud = listaDiasCotizadosSalud;
	}
	public ArrayList<SelectItem> getListaEPSPerteneceAfiliado() {
		return listaEPSPerteneceAfiliado;
	}
	public void setListaEPSPerteneceAfiliado(
			ArrayList<SelectItem> listaEPSPerteneceAfiliado) {
		this.listaEPSPerteneceAfiliado = listaEPSPerteneceAfiliado;
	}
	public ArrayList<SelectItem> getListaAFPPerteneceAfiliado() {
		return listaAFPPerteneceAfiliado;
	}
	public void setListaAFPPerteneceAfiliado(
			ArrayList<SelectItem> listaAFPPerteneceAfiliado) {
		this.listaAFPPerteneceAfiliado = listaAFPPerteneceAfiliado;
	}
	public ArrayList<SelectItem> getListaCCFPerteneceAfiliado() {
		return listaCCFPerteneceAfiliado;
	}
	public void setListaCCFPerteneceAfiliado(
			ArrayList<SelectItem> listaCCFPerteneceAfiliado) {
		this.listaCCFPerteneceAfiliado = listaCCFPerteneceAfiliado;
	}
	public ArrayList<SelectItem> getListaEPSTrasladoAfiliado() {
		return listaEPSTrasladoAfiliado;
	}
	public void setListaEPSTrasladoAfiliado(
			ArrayList<SelectItem> listaEPSTrasladoAfiliado) {
		this.listaEPSTrasladoAfiliado = listaEPSTrasladoAfiliado;
	}
	public ArrayList<SelectItem> getListaAFPTrasladoAfiliado() {
		return listaAFPTrasladoAfiliado;
	}
	public void setListaAFPTrasladoAfiliado(
			ArrayList<SelectItem> listaAFPTrasladoAfiliado) {
		this.listaAFPTrasladoAfiliado = listaAFPTrasladoAfiliado;
	}
	public ArrayList<SelectItem> getListaTipoDoc() {
		return listaTipoDoc;
	}
	public void setListaTipoDoc(ArrayList<SelectItem> listaTipoDoc) {
		this.listaTipoDoc = listaTipoDoc;
	}
	public ArrayList<SelectItem> getListaTarifaPension() {
		return listaTarifaPension;
	}
	public void setListaTarifaPension(ArrayList<SelectItem> listaTarifaPension) {
		this.listaTarifaPension = listaTarifaPension;
	}

	/**
	 * Boolean bridges for checkbox binding: true stores 'X' and false stores a space, which the
	 * matching predicates read back as true and false.
	 */
	public void setTde(boolean tde){
		this.setTde(tde ? 'X':' '); 
	}
	
	public void setTae(boolean tae){
		this.setTae(tae ? 'X':' '); 
	}
	
	public void setTdp(boolean tdp){
		this.setTdp(tdp ? 'X':' '); 
	}
	
	public void setTap(boolean tap){
		this.setTap(tap ? 'X':' '); 
	}
	
	public void setIng(boolean ing){
		this.setIng(ing ? 'X':' '); 
	}
	
	public void setVsp(boolean vsp){
		this.setVsp(vsp ? 'X':' '); 
	}
	
	/**
	 * String bridges for the RET and ING codes: the getters return the one-character code, and the
	 * setters keep only the first character. For example, "PX" stores 'P', and null or "" stores a
	 * space.
	 */
	public String getsRet() {
		return this.getRet()+"";
	}


	public void setsRet(String sRet) {
		this.setRet(sRet != null && ! sRet.equals("") ? sRet.charAt(0) : ' ');
	}
	
	/**
	 * Shows the additional-UPC beneficiary fields only when the pensioner type is exactly 9.
	 */
	public boolean isMostrarBeneficiarioUPCAdicional() {
		boolean rta = false;
		rta = this.getTipoPensionado() == 9; 
		return rta;
	}

	public String getsIng() {
		return this.getIng()+"";
	}


	public void setsIng(String sIng) {
		this.setIng(sIng != null && ! sIng.equals("") ? sIng.charAt(0) : ' ');
	}
	

	/**
	 * Returns true if any recorded error is marked corregible; a null or empty error list gives
	 * false.
	 */
	public boolean evaluaCorregible (){
		boolean rta = false;
		if(lstErrores != null && lstErrores.size() > 0){
			for(ErrorTO error : lstErrores){
				if(error.getDetalleError() !=null ){
					if(!error.getDetalleError().equals("")){
						
					}
				}
				if(error.isCorregible()){
					rta = true;
				}
			}
		}
		return rta;
	}
	
	/**
	 * These tariff lists come from the inherited getValoresPosibles lookup under "2-" ids, not the
	 * "13-" ids this record parses.
	 */
	public ArrayList<String> getListaTarifaICBF() {
		return this.getValoresPosibles().get("2-68"); 
	}


	public ArrayList<String> getListaTarifaCCF() {
		return this.getValoresPosibles().get("2-64"); 
	}

	public ArrayList<String> getListaTarifaESAP() {
		return this.getValoresPosibles().get("2-70"); 
	}
	
	public ArrayList<String> getListaTarifaMEN() {
		return this.getValoresPosibles().get("2-72"); 
	}

	public ArrayList<String> getListaTarifaSena() {
		return this.getValoresPosibles().get("2-66"); 
	}

	public ArrayList<String> getListaTarifaRiesgo() {
		return this.getValoresPosibles().get("2-61"); 
	}


	public ArrayList<String> getListaTarifaSalud() {
		return listaTarifaSalud;
	}


	public void setListaTarifaSalud(ArrayList<String> listaTarifaSalud) {
		this.listaTarifaSalud = listaTarifaSalud;
	}
	
	public void cancelar(){
		evaluaCorregible();
	}
	
	/**
	 * Applies an edited form value to the field with the given id. Numbers go through
	 * parseIntSinError or parseDoubleSinErrores with that field's error code; text is stored as
	 * given, without trimming. A null or unknown id changes nothing. The date fields 13-55 to
	 * 13-57 and 13-59 to 13-61 have no branch here. lineaCadena is never updated.
	 */
	public String guardaCambioActual(String identificador, String valor ){
		if(identificador != null ){
			if("13-2".equals(identificador)){
				this.setConsecutivo(parseIntSinError(valor, CodigoError.CONSECUTIVO_1, "13-2"));
			}else if("13-3".equals(identificador)){
				this.setPrimerApellido(valor);
			}else if("13-4".equals(identificador)){
				this.setSegundoApellido(valor);
			}else if("13-5".equals(identificador)){
				this.setPrimerNombre(valor);
			}else if("13-6".equals(identificador)){
				this.setSegundoNombre(valor);
			}else if("13-7".equals(identificador)){
				this.setTipoDocumento(valor);
			}else if("13-8".equals(identificador)){
				this.setNumeroDocumento(valor);
			}else if("13-9".equals(identificador)){
				this.setTipoPension(parseIntSinError(valor, CodigoError.PEN_TIPO_PENSION_1,"13-9"));
			}else if("13-10".equals(identificador)){
				this.setPensionCompartida(valor);
			}else if("13-11".equals(identificador)){
				this.setPrimerApellidoCausante(valor);
			}else if("13-12".equals(identificador)){
				this.setSegundoApellidoCausante(valor);
			}else if("13-13".equals(identificador)){
				this.setPrimerNombreCausante(valor);
			}else if("13-14".equals(identificador)){
				this.setSegundoNombreCausante(valor);
			}else if("13-15".equals(identificador)){
				this.setTipoDocumentoCausante(valor);
			}else if("13-16".equals(identificador)){
				this.setNumeroDocumentoCausante(valor);
			}else if("13-17".equals(identificador)){
				this.setTipoPensionado(parseIntSinError(valor, CodigoError.PEN_TIPO_PENSIONADO_1,"13-17"));
			}else if("13-18".equals(identificador)){
				this.setPensionadoExterior(valor);
			}else if("13-19".equals(identificador)){
				this.setDepartamento(valor);
			}else if("13-20".equals(identificador)){
				this.setMunicipio(valor);
			}else if("13-21".equals(identificador)){
				this.setPensionadoPagoExterior(valor);
			}else if("13-22".equals(identificador)){
				// Flag fields keep only the first character of the edited value, and an empty
				// value gives a space.
				this.setIng(valor.length() > 0 ? valor.charAt(0) : ' ');
			}else if("13-23".equals(identificador)){
				this.setRet(valor.length() > 0 ? valor.charAt(0) : ' ');
			}else if("13-24".equals(identificador)){
				this.setTde(valor.length() > 0 ? valor.charAt(0) : ' ');
			}else if("13-25".equals(identificador)){
				this.setTae(valor.length() > 0 ? valor.charAt(0) : ' ');
			}else if("13-26".equals(identificador)){
				this.setTdp(valor.length() > 0 ? valor.charAt(0) : ' ');
			}else if("13-27".equals(identificador)){
				this.setTap(valor.length() > 0 ? valor.charAt(0) : ' ');
			}else if("13-28".equals(identificador)){
				this.setVsp(valor.length() > 0 ? valor.charAt(0) : ' ');
			}else if("13-29".equals(identificador)){
				this.setSus(valor.length() > 0 ? valor.charAt(0) : ' ');
			}else if("13-30".equals(identificador)){
				this.setAfp(valor);
			}else if("13-31".equals(identificador)){
				this.setAfpdst(valor);
			}else if("13-32".equals(identificador)){
				this.setEps(valor);
			}else if("13-33".equals(identificador)){
				this.setEpsdst(valor);
			}else if("13-34".equals(identificador)){
				this.setCcf(valor);
			}else if("13-35".equals(identificador)){
				this.setDiasAfp(parseIntSinError(valor, CodigoError.DIAS_PENSION_1,"13-35"));
			}else if("13-36".equals(identificador)){
				this.setDiasFsp(parseIntSinError(valor, CodigoError.PEN_DIAS_FSP_1, "13-36"));
			}else if("13-37".equals(identificador)){
				this.setDiasEps(parseIntSinError(valor, CodigoError.DIAS_SALUD_1,"13-37"));
			}else if("13-38".equals(identificador)){
				this.setDiasCcf(parseIntSinError(valor, CodigoError.DIAS_CAJAS_1,"13-38"));
			}else if("13-39".equals(identificador)){
				this.setIbc(parseIntSinError(valor, CodigoError.PEN_IBC_1,"13-39"));
			}else if("13-40".equals(identificador)){
				this.setTarifaAfp(parseDoubleSinErrores(valor, CodigoError.TARIFA_PENSION_1,"13-40"));
			}else if("13-41".equals(identificador)){
				this.setCotizacionObligatoriaAfp(parseIntSinError(valor, CodigoError.COTIZACION_PENSION_1,"13-41"));
			}else if("13-42".equals(identificador)){
				this.setAporteVoluntarioAfiliadoAfp(parseIntSinError(valor, CodigoError.APORTE_VOL_AFILIADO_1, "13-42"));
			}else if("13-43".equals(identificador)){
				this.setTotalCotizacionAFP(parseIntSinError(valor,  CodigoError.TOTAL_PENSION_1,"13-43"));
			}else if("13-45".equals(identificador)){
				this.setAportesFSPsolidaridad(parseIntSinError(valor, CodigoError.FONDO_SOLIDARIDAD_1,"13-45"));
			}else if("13-46".equals(identificador)){
				this.setAportesFSPsubsistencia(parseIntSinError(valor, CodigoError.FONDO_SUBSISTENCIA_1, "13-46"));
			}else if("13-47".equals(identificador)){
				this.setAportesFSPsubsistenciaSuperior10SMLV(parseIntSinError(valor,  CodigoError.FONDO_SUBSISTENCIA_1,"13-47"));
			}else if("13-44".equals(identificador)){
				this.setValorNoRetenidoApteVoluntario(parseIntSinError(valor, CodigoError.NO_RETENIDO_APORTES_VOLUNTARIOS_1, "13-44"));
			}else if("13-48".equals(identificador)){
				this.setTarifaEps(parseDoubleSinErrores(valor, CodigoError.TARIFA_SALUD_1,"13-48"));
			}else if("13-49".equals(identificador)){
				this.setCotizacionObligatoriaEps(parseIntSinError(valor, CodigoError.COTIZACION_SALUD_1,"13-49"));
			}else if("13-50".equals(identificador)){
				this.setValorUPCAdicional(parseIntSinError(valor.trim(), CodigoError.UPC_ADICIONAL_1,"13-50"));
			}else if("13-51".equals(identificador)){
				this.setTarifaCCF(parseDoubleSinErrores(valor, CodigoError.TARIFA_CCF_1,"13-51"));
			}else if("13-52".equals(identificador)){
				this.setAporteCCF(parseIntSinError(valor, CodigoError.APORTE_CCF_1,"13-52"));
			}else if("13-53".equals(identificador)){
				this.setTipoDocumentoBeneficiarioUPC(valor);
			}else if("13-54".equals(identificador)){
				this.setNumeroDocumentoBeneficiarioUPC(valor);
			}else if("13-58".equals(identificador)){
				this.setMesadaPensional(parseIntSinError(valor,  CodigoError.PEN_MESADA_PENSIONAL_1,"13-58"));
			}
		}
		// Every path returns null; the useful work is the setter call made for the id.
		return null;
	}
	
	/**
	 * Checks every field instead of stopping at the first gap: true when document type, document
	 * number, first surname or first name is null or empty, or when the pensioner type is still 0.
	 */
	public boolean errorCamposDiligenciados(){
		boolean errorCampo = false;
		if(getTipoDocumento() == null || getTipoDocumento().equals("")){
			errorCampo = true;
		}
		if(getNumeroDocumento() == null || getNumeroDocumento().equals("")){
			errorCampo = true;
		}
		if(getPrimerApellido() == null || getPrimerApellido().equals("")){
			errorCampo = true;
		}
		if(getPrimerNombre() == null || getPrimerNombre().equals("")){
			errorCampo = true;
		}
		if(getTipoPensionado() == 0){
			errorCampo = true;
		}
		return errorCampo;
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		// The copy is parsed from this record's own toString output, so only values that survive
		// the fixed-width round trip carry over. The calls after it copy the context fields.
		// Fields outside the line, such as key, secuencia, bdua data and form lists, are not
		// copied.
		LineaRegistroTipo2Pensionado rta = new LineaRegistroTipo2Pensionado (tipoRegistro, this.toString(), indiceLinea);
		rta.setTipo(this.getTipo());
		rta.tipoCandidato = this.getTipoCandidato();
		rta.getLstErrores();
		rta.setCotizante(this.getCotizante());
		rta.setInfoBasica(this.getInfoBasica());
		rta.setLineaConDiferencias(this.isLineaConDiferencias());
		rta.setTipoRegistro(this.getTipoRegistro());
		return rta;
	}

	private void llenarNovedades(){
		boolean errorNovedad = false;
		if(this.isIng() && fechaIngreso == null){
			errorNovedad = true;
		}else if(this.isSus() && (fechaInicioSUS == null|| fechaFinSUS == null)){
			errorNovedad = true;
		}else if(this.isVsp() && fechaInicioVSP == null){
			errorNovedad = true;
		}else if(this.isRet() && fechaRetiro == null){
			errorNovedad = true;
		}
		if(!errorNovedad && (this.isIng() || this.isSus() || this.isVsp() || this.isRet())){
			novedades = new NovedadesTO();
			novedades.setIng(isIng());
			novedades.setSln(isSus());
			novedades.setVsp(isVsp());
			novedades.setRet(isRet());
			novedades.setFechaInicioSus(this.fechaInicioSUS);
			novedades.setFechaFinSus(this.fechaFinSUS);
			novedades.setFechaVsp(this.fechaInicioVSP);
			novedades.setFechaIng(this.fechaIngreso);
			novedades.setFechaRet(this.fechaRetiro);
			novedades.setSecuencia(consecutivo);
		}
	}


	public int getCambiaEpsObligatorio() {
		return cambiaEpsObligatorio;
	}


	public void setCambiaEpsObligatorio(int cambiaEpsObligatorio) {
		this.cambiaEpsObligatorio = cambiaEpsObligatorio;
	}


	public String getBduaTipoAfiliado() {
		return bduaTipoAfiliado;
	}


	public void setBduaTipoAfiliado(String bduaTipoAfiliado) {
		this.bduaTipoAfiliado = bduaTipoAfiliado;
	}

	@Override
	public int getBduaCoincidencia() {
		return bduaCoincidencia;
	}


	@Override
	public void setBduaCoincidencia(int bduaCoincidencia) {
		this.bduaCoincidencia = bduaCoincidencia;
	}

	public Date getFechaIngreso() {
		return fechaIngreso;
	}

	public void setFechaIngreso(Date fechaIngreso) {
		this.fechaIngreso = fechaIngreso;
	}

	public Date getFechaRetiro() {
		return fechaRetiro;
	}

	public void setFechaRetiro(Date fechaRetiro) {
		this.fechaRetiro = fechaRetiro;
	}

	public Date getFechaInicioVSP() {
		return fechaInicioVSP;
	}

	public void setFechaInicioVSP(Date fechaInicioVSP) {
		this.fechaInicioVSP = fechaInicioVSP;
	}

	public NovedadesTO getNovedades() {
		return novedades;
	}

	public void setNovedades(NovedadesTO novedades) {
		this.novedades = novedades;
	}

	public Date getFechaRadicacionExterior() {
		return fechaRadicacionExterior;
	}

	public void setFechaRadicacionExterior(Date fechaRadicacionExterior) {
		this.fechaRadicacionExterior = fechaRadicacionExterior;
	}

	public long getBduaLiquidacionUpc() {
		return bduaLiquidacionUpc;
	}

	public void setBduaLiquidacionUpc(long bduaLiquidacionUpc) {
		this.bduaLiquidacionUpc = bduaLiquidacionUpc;
	}
	public boolean isIngR() {
		if ( this.getIng() == 'R') {
			return true;
		}
		return false;
	}
	
	public boolean isIngC() {
		if ( this.getIng() == 'C') {
			return true;
		}
		return false;
	}

	/**
	 * Only a RET code of 'P' counts here; other RET codes return false.
	 */
	public boolean novedadAfectaAporteAFP(){		
		return isRetP();
	}

	public boolean isLineaDividida() {
		return lineaDividida;
	}

	public void setLineaDividida(boolean lineaDividida) {
		this.lineaDividida = lineaDividida;
	}

	public int getTipoPension() {
		return tipoPension;
	}

	public void setTipoPension(int tipoPension) {
		this.tipoPension = tipoPension;
	}

	public String getPensionCompartida() {
		return pensionCompartida;
	}

	public void setPensionCompartida(String pensionCompartida) {
		this.pensionCompartida = pensionCompartida;
	}

	public String getPrimerApellidoCausante() {
		return primerApellidoCausante == null? "":primerApellidoCausante;
	}

	public void setPrimerApellidoCausante(String primerApellidoCausante) {
		this.primerApellidoCausante = primerApellidoCausante;
	}

	public String getSegundoApellidoCausante() {
		return segundoApellidoCausante == null? "":segundoApellidoCausante;
	}

	public void setSegundoApellidoCausante(String segundoApellidoCausante) {
		this.segundoApellidoCausante = segundoApellidoCausante;
	}

	public String getPrimerNombreCausante() {
		return primerNombreCausante == null? "":primerNombreCausante;
	}

	public void setPrimerNombreCausante(String primerNombreCausante) {
		this.primerNombreCausante = primerNombreCausante;
	}

	public String getSegundoNombreCausante() {
		return segundoNombreCausante == null? "":segundoNombreCausante;
	}

	public void setSegundoNombreCausante(String segundoNombreCausante) {
		this.segundoNombreCausante = segundoNombreCausante;
	}

	public String getTipoDocumentoCausante() {
		return tipoDocumentoCausante == null? "": tipoDocumentoCausante;
	}

	public void setTipoDocumentoCausante(String tipoDocumentoCausante) {
		this.tipoDocumentoCausante = tipoDocumentoCausante;
	}

	public String getNumeroDocumentoCausante() {
		return numeroDocumentoCausante;
	}

	public void setNumeroDocumentoCausante(String numeroDocumentoCausante) {
		this.numeroDocumentoCausante = numeroDocumentoCausante;
	}

	public int getTipoPensionado() {
		return tipoPensionado;
	}

	public void setTipoPensionado(int tipoPensionado) {
		this.tipoPensionado = tipoPensionado;
	}

	public String getPensionadoExterior() {
		return pensionadoExterior;
	}

	public void setPensionadoExterior(String pensionadoExterior) {
		this.pensionadoExterior = pensionadoExterior;
	}

	public String getPensionadoPagoExterior() {
		return pensionadoPagoExterior;
	}

	public void setPensionadoPagoExterior(String pensionadoPagoExterior) {
		this.pensionadoPagoExterior = pensionadoPagoExterior;
	}

	public char getSus() {
		return sus;
	}

	public void setSus(char sus) {
		this.sus = sus;
	}

	public int getDiasFsp() {
		return diasFsp;
	}

	public void setDiasFsp(int diasFSP) {
		this.diasFsp = diasFSP;
	}

	public long getIbc() {
		return ibc;
	}

	public void setIbc(long ibc) {
		this.ibc = ibc;
	}

	public long getAportesFSPsubsistenciaSuperior10SMLV() {
		return aportesFSPsubsistenciaSuperior10SMLV;
	}

	public void setAportesFSPsubsistenciaSuperior10SMLV(long aportesFSPsubsistenciaSuperior10SMLV) {
		this.aportesFSPsubsistenciaSuperior10SMLV = aportesFSPsubsistenciaSuperior10SMLV;
	}
	

	public long getMesadaPensional() {
		return mesadaPensional;
	}

	public void setMesadaPensional(long valorMesadaPensional) {
		this.mesadaPensional = valorMesadaPensional;
	}

	public Date getFechaInicioSUS() {
		return fechaInicioSUS;
	}

	public void setFechaInicioSUS(Date fechaInicioSUS) {
		this.fechaInicioSUS = fechaInicioSUS;
	}

	public Date getFechaFinSUS() {
		return fechaFinSUS;
	}

	public void setFechaFinSUS(Date fechaFinSUS) {
		this.fechaFinSUS = fechaFinSUS;
	}

	public ArrayList<SelectItem> getListaTipoPensionados() {
		return listaTipoPensionados;
	}

	public void setListaTipoPensionados(ArrayList<SelectItem> listaTipoPensionados) {
		this.listaTipoPensionados = listaTipoPensionados;
	}

	public ArrayList<SelectItem> getListaTiposPension() {
		return listaTiposPension;
	}

	public void setDiasCcf(int diasCcf) {
		this.diasCcf = diasCcf;
	}

	public void setListaTiposPension(ArrayList<SelectItem> listaTiposPension) {
		this.listaTiposPension = listaTiposPension;
	}

	/**
	 * Accepts either "S" or "X" as marked, while isPensionadoExteriorCheck accepts only "X", the
	 * value its setter writes.
	 */
	public boolean isPensionadoExterior(){
		if(pensionadoExterior != null && (pensionadoExterior.equals("S") || pensionadoExterior.equals("X"))){
			return true;
		}
		return false;
	}
	
	/**
	 * Accepts "S" or "X", while isPensionCompartidaCheck accepts only "S". Its setter writes "S"
	 * or "N", so an unchecked box stores "N" rather than a blank.
	 */
	public boolean isPensionCompartida(){
		if(pensionCompartida != null && (pensionCompartida.equals("S") || pensionCompartida.equals("X"))){
			return true;
		}
		return false;
	}

	public double getTarifaFSP() {
		return tarifaFSP;
	}

	public void setTarifaFSP(double tarifaFSP) {
		this.tarifaFSP = tarifaFSP;
	}
	
	public boolean isPensionCompartidaCheck(){
		if(pensionCompartida != null && pensionCompartida.equals("S")){
			return true;
		}
		return false;
	}
	
	public void setPensionCompartidaCheck(boolean pensionCompartidaCheck) {
		this.setPensionCompartida(pensionCompartidaCheck ? "S"  : "N"); 
	}
	
	
	
	public boolean isPensionadoExteriorCheck(){
		if(pensionadoExterior != null && pensionadoExterior.equals("X")){
			return true;
		}
		return false;
	}
	
	public void setPensionadoExteriorCheck(boolean pensionadoExteriorCheck){
		// Unchecking stores a single space, not an empty string, so the slot stays one character
		// wide.
		this.setPensionadoExterior(pensionadoExteriorCheck ? "X": " ");
	}

	/**
	 * True when the pension type is one of 2 to 7, the types listed by getTipoPensionCausante. The
	 * int is boxed for the contains check.
	 */
	public boolean isCausante() {
		return getTipoPensionCausante().contains(this.tipoPension);
	}

	public List<Integer> getTipoPensionCausante() {
		return Arrays.asList(2, 3, 4, 5, 6, 7);
	}
	
	/**
	 * True only when both FSP amounts are positive and the pension tarifa is exactly 0. For
	 * example, solidaridad 100, subsistencia 100 and tarifa 0.0 give true.
	 */
	public boolean isSoloFsp() {
		if (this.getAportesFSPsolidaridad() > 0 && this.getAportesFSPsubsistencia() > 0 && this.getTarifaAfp() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * The destination code counts unless it is null, blank, or exactly "SINEPS"; isAfpTraslado
	 * does the same with "SINAFP".
	 */
	public boolean isEpsTraslado() {
		return getEpsdst() != null && getEpsdst().trim().length() != 0 && !getEpsdst().equals("SINEPS");
	}
	
	public boolean isAfpTraslado() {
		return getAfpdst() != null && getAfpdst().trim().length() != 0 && !getAfpdst().equals("SINAFP");
	}
}
