/*
 * Turns one fixed-width type-2 contribution line into typed fields, lets a form read and edit
 * them, recalculates bases and contributions, and writes the line back out. The text constructor
 * stores the raw line, asignarCampos cuts each field at the offsets the TipoRegistro map gives for
 * identifiers such as "2-5", and llenarNovedades then summarizes the active novelty flags;
 * guardaCambioActual and the String-typed setters apply later edits. Recalculation runs as
 * actualizaDiasTodos, then actualizarIBCTodos, then actualizarCotizaciones, since each step reads
 * what the previous one wrote. getValorCampo and toString rebuild the text, clone re-parses it,
 * and equals and hashCode look only at the raw line.
 */
package net.dordelix.validaciones.estructura;

import com.jtccia.aportes.Calculador;
import com.jtccia.aportes.Subsistema;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.model.SelectItem;

import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.general.Constantes;
import net.dordelix.validaciones.interfaz.ICotizante;
import net.dordelix.validaciones.to.ErrorTO;
import net.dordelix.validaciones.to.NovedadesTO;
import net.dordelix.validaciones.validador.ValidadorCotizanteSubsistema;

/**
 * Being Serializable, every non-transient field is written with an instance, including the
 * SimpleDateFormat and the JSF SelectItem option lists. The char novelty flags start as a space,
 * which every is-method treats as no mark.
 */
public class LineaRegistroTipo2 extends LineaRegistro implements Serializable {

    private static final long serialVersionUID = -3954021123881246602L;

    /**
     * Raw record text as received. equals, hashCode and subString work on it, and no field setter
     * changes it, so after edits it can differ from the field values until setLineaCadena is
     * called.
     */
    private String lineaCadena;
    private String key;

    private boolean validarCotizanteExonerado;

    private boolean lineaDividida;

    private ICotizante cotizanteValidacion;

    /**
     * Starts null; addCondicionesParaValidarCampos creates it on first use, so
     * getCondicionesParaValidarCampos can return null before any condition is added.
     */
    private ArrayList<ICondicionParaValidarCampo> condicionesParaValidarCampos;

    private boolean lineaProductoDivision;

    /**
     * secuencia is only stored and read through its accessors, while consecutivo comes from field
     * 2-2 and is the value llenarNovedades copies into the novelty summary.
     */
    private int secuencia;
    private int consecutivo;
    private int tipoCotizante;
    private int subTipoCotizante;
    /**
     * Both are kept as trimmed text from fields 2-7 and 2-8; their boolean views count only an
     * exact uppercase X as set, and setExt or setRe with false store empty text.
     */
    private String extranjeroNoObligadoCotizar = "";
    private String colombianoResideExterior = "";
    /**
     * Filled only from field 2-95 on lines longer than 676 characters, and only when that slice is
     * not blank; otherwise it stays null unless its setter is used.
     */
    private Date fechaRadicacionExterior;
    private String departamento;
    private int municipio;
    /**
     * One-character novelty flags for fields 2-15 to 2-29, with 2-22 holding correcciones. A space
     * means no mark. Most is-methods accept only X, but ing and ret accept any non-space letter,
     * vac also accepts L, and sln also accepts a lowercase x or C.
     */
    private char ing = ' ';
    private char ret = ' ';
    private char tde = ' ';
    private char tae = ' ';
    private char tdp = ' ';
    private char tap = ' ';
    private char vsp = ' ';
    private char correcciones = ' ';
    private char vst = ' ';
    private char sln = ' ';
    private char ige = ' ';
    private char lma = ' ';
    private char vac = ' ';
    private char avp = ' ';
    private char vct = ' ';
    /**
     * Numeric novelty from field 2-30; any value above zero is treated as an active IRL novelty by
     * isIrl and by the novelty checks below.
     */
    private int irp = 0;
    /**
     * Destination codes from fields 2-32 and 2-34; a slice that trims to 0 is stored as empty
     * text, so a zero code reads as no transfer.
     */
    private String afpdst = "";
    private String epsdst = "";
    /**
     * Days per subsystem from fields 2-36 to 2-39. Zero days makes actualizarIBCTodos and
     * actualizarCotizaciones zero that subsystem's base and contributions instead of computing
     * them.
     */
    private int diasAfp;
    private int diasEps;
    private int diasArp;
    private int diasccf;

    /**
     * Money amounts are whole units held as long; the tarifa fields are doubles parsed from their
     * slices, and getValorCampo writes them back in Java's decimal form.
     */
    private long salarioBasico;
    private String salarioIntegral = "";
    private long ibcAfp;
    private long ibcEps;
    private long ibcArp;
    private long ibcCcf;
    private double tarifaAfp;
    private long totalCotizacionAFP;
    private long valorNoRetenidoApteVoluntario;
    private double tarifaEps;
    private String autorizacionIncapacidadEG = "";
    private long valorIncapacidadEG;
    private String autorizacionLicMaternidad = "";
    private long valorLicMaternidad;
    private double tarifaArp;
    private int codigoCT;
    private long cotizacionObligatoriaArp;
    private double tarifaCCF;
    private double tarifaSENA;
    private long aporteSENA;
    private double tarifaICBF;
    private long aporteICBF;
    private double tarifaESAP;
    private long aporteESAP;
    private double tarifaMEN;
    private long aporteMEN;
    /**
     * Fields present only on longer lines; shorter lines leave them at their empty-text or space
     * defaults, which is also what toString writes for them.
     */
    private String tipoDocumentoBeneficiarioUPC = "";
    private String numeroDocumentoBeneficiarioUPC = "";
    private char cotizanteExoneradoLey1607 = ' ';
    private String codigoARLResolucion2087 = "";
    private String claseRiesgoResolucion2087 = "";
    private String indicadorTarifaPensiones = "";

    /**
     * Novelty dates from fields 2-78 to 2-92, read only on lines longer than 514 characters. Each
     * is assigned only when parseDate returns a value, so a fresh line keeps null for any date
     * that did not parse, and getValorCampo writes null as empty text.
     */
    private Date fechaIngreso;
    private Date fechaRetiro;
    private Date fechaInicioVSP;
    private Date fechaInicioSLN;
    private Date fechaFinSLN;
    private Date fechaInicioIGE;
    private Date fechaFinIGE;
    private Date fechaInicioLMA;
    private Date fechaFinLMA;
    private Date fechaInicioVAC;
    private Date fechaFinVAC;
    private Date fechaInicioVCT;
    private Date fechaFinVCT;
    private Date fechaInicioIRL;
    private Date fechaFinIRL;

    /**
     * Fields 2-93 and 2-94 are parsed only when their slice is not blank, so a blank slice leaves
     * zero here.
     */
    private long ibcOtrosParafiscales;
    private int numeroHorasLaboradas;

    /**
     * Never filled by parsing, only by their setters; getValorCampo has no identifier for them, so
     * toString does not write them and clone does not carry them over.
     */
    private String bduaAprimerApellido;
    private String bduaSegundoApellido;
    private String bduaPrimerNombre;
    private String bduaSegundoNombre;
    private String bduaCodigoEps;
    private long bduaLiquidacionUpc;

    /**
     * Option lists for the form. inicializarObjetos gives most of them empty instances; nothing in
     * this class adds options to them.
     */
    private ArrayList<SelectItem> lstRet;
    private ArrayList<SelectItem> lstSln;
    private ArrayList<SelectItem> lstIng;
    private ArrayList<SelectItem> lstVac;

    private ArrayList<SelectItem> listaDepartamento;
    private ArrayList<SelectItem> listaMunicipio;
    private ArrayList<SelectItem> listaTipoCotizante;
    private ArrayList<SelectItem> listaSubTipoCotizante;
    private ArrayList<SelectItem> listaCorrecciones;
    private ArrayList<SelectItem> listaIRP;
    private ArrayList<SelectItem> listaDiasCotizadosCCF;
    private ArrayList<SelectItem> listaDiasCotizadosPension;
    private ArrayList<SelectItem> listaDiasCotizadosSalud;
    private ArrayList<SelectItem> listaDiasCotizadosArp;
    private ArrayList<SelectItem> listaEPSPerteneceAfiliado;
    private ArrayList<SelectItem> listaAFPPerteneceAfiliado;
    private ArrayList<SelectItem> listaCCFPerteneceAfiliado;
    private ArrayList<SelectItem> listaEPSTrasladoAfiliado;
    private ArrayList<SelectItem> listaAFPTrasladoAfiliado;
    private ArrayList<SelectItem> listaTipoDoc;
    private ArrayList<String> listaMensajes;
    private ArrayList<SelectItem> listaARL;
    private ArrayList<SelectItem> listaClaseRiesgo;
    private ArrayList<SelectItem> listaTarifaPension;
    private ArrayList<SelectItem> listaExoParafSalud;
    private ArrayList<String> listaTarifaSalud;

    private int cambiaEpsObligatorio;
    private String bduaTipoAfiliado;

    private ArrayList<SelectItem> listaIndicadorTarifaPen;

    /**
     * Summary built by llenarNovedades; it stays null on a line where none of the novelties that
     * method checks is active.
     */
    private NovedadesTO novedades;

    /**
     * Shared formatter for every date getValorCampo writes, as four-digit year, month and day
     * joined by hyphens. SimpleDateFormat keeps mutable state while formatting, so one line object
     * should not format dates from several threads at once.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    private boolean fechaRadicacionExteriorDisabled;
    private boolean validacion5858;

    /**
     * These flags are only written and read through their own accessors; no logic in this class
     * consults them.
     */
    private boolean ingRLineaA;
    private boolean ingCLineaA;
    private boolean ingXLineaA;
    private boolean retRLineaA;
    private boolean retCLineaA;
    private boolean retXLineaA;
    private boolean retPLineaA;
    private boolean aplicaEliminacion;

    /**
     * Leaves tipoRegistro and lineaCadena unset, so asignarCampos, subString and clone cannot work
     * until both are provided; toString returns N/A while tipoRegistro is null.
     */
    public LineaRegistroTipo2() {
    }

    /**
     * Copies identity and state from an existing Linea without parsing anything. lineaCadena stays
     * null, so every parsed field keeps its default and such a line is equal to any other line
     * that also has no raw text.
     */
    public LineaRegistroTipo2(Linea linea) {
        this.setIndiceLinea(linea.getIndiceLinea());
        this.setTipo(linea.getTipo());
        this.tipoCandidato = linea.getTipoCandidato();
        this.setCotizante(linea.getCotizante());
        this.setInfoBasica(linea.getInfoBasica());
        this.setLineaConDiferencias(linea.isLineaConDiferencias());
        this.setTipoRegistro(linea.getTipoRegistro());
        this.validar = true;
    }

    /**
     * Gives each form option list an empty instance so the page can bind to it;
     * listaIndicadorTarifaPen and listaTarifaSalud are not touched. Calling it again discards any
     * options already loaded into these lists.
     */
    public void inicializarObjetos() {
        listaTipoDoc = new ArrayList<SelectItem>(1);
        listaDepartamento = new ArrayList<SelectItem>(1);
        listaMunicipio = new ArrayList<SelectItem>(1);
        listaTipoCotizante = new ArrayList<SelectItem>(1);
        listaSubTipoCotizante = new ArrayList<SelectItem>(1);
        listaCorrecciones = new ArrayList<SelectItem>(1);
        listaIRP = new ArrayList<SelectItem>(1);
        listaDiasCotizadosCCF = new ArrayList<SelectItem>(1);
        listaDiasCotizadosPension = new ArrayList<SelectItem>(1);
        listaDiasCotizadosSalud = new ArrayList<SelectItem>(1);
        listaDiasCotizadosArp = new ArrayList<SelectItem>(1);
        listaEPSPerteneceAfiliado = new ArrayList<SelectItem>(1);
        listaAFPPerteneceAfiliado = new ArrayList<SelectItem>(1);
        listaCCFPerteneceAfiliado = new ArrayList<SelectItem>(1);
        listaEPSTrasladoAfiliado = new ArrayList<SelectItem>(1);
        listaAFPTrasladoAfiliado = new ArrayList<SelectItem>(1);
        listaTarifaPension = new ArrayList<SelectItem>(1);
        listaExoParafSalud = new ArrayList<SelectItem>(1);
        listaARL = new ArrayList<SelectItem>(1);
        listaClaseRiesgo = new ArrayList<SelectItem>(1);
        listaMensajes = new ArrayList<String>(1);
        lstRet = new ArrayList<SelectItem>(1);
        lstSln = new ArrayList<SelectItem>(1);
        lstIng = new ArrayList<SelectItem>(1);
        lstVac = new ArrayList<SelectItem>(1);
    }

    /**
     * Main parsing path: store the text, cut every field, then build infoBasica from document type
     * and number joined by a hyphen, so type CC and number 123 give CC-123. tipoRegistro must be
     * non-null and its map must hold every identifier asignarCampos asks for.
     */
    public LineaRegistroTipo2(TipoRegistro tipoRegistro, String cadena, int indiceLinea) {
        this.setIndiceLinea(indiceLinea);
        this.tipoRegistro = tipoRegistro;
        this.setTipo(2);
        this.lineaCadena = cadena;
        // Must run before infoBasica is built, because the document type and number exist only
        // after parsing.
        asignarCampos();
        StringBuilder infoBasica = new StringBuilder(this.getTipoDocumento()).append("-").append(
                this.getNumeroDocumento());
        this.setInfoBasica(infoBasica.toString());
        this.setIndiceLinea(indiceLinea);
        this.validar = true;
    }

    /**
     * Each step looks up a field's start and end offsets by identifier and takes that slice of
     * lineaCadena. An identifier missing from the map throws NullPointerException and a line
     * ending before a field's end offset throws StringIndexOutOfBoundsException, so the unguarded
     * block up to 2-73 needs a full-length line. Numbers go through the inherited parse helpers
     * with the field's error code and identifier, text is mostly trimmed, and flags keep the
     * slice's first character. Later blocks depend on line length, and llenarNovedades runs last
     * on the finished values.
     */
    public void asignarCampos() {
        String valor = "";
        EstructuraCampo estructura = null;

        estructura = tipoRegistro.getMapEstructura().get("2-2");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        consecutivo = parseInt(valor, CodigoError.CONSECUTIVO_1, "2-2");

        estructura = tipoRegistro.getMapEstructura().get("2-3");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        // Document type and number are trimmed because infoBasica and getKey2 are built from them.
        this.setTipoDocumento(valor.trim());

        estructura = tipoRegistro.getMapEstructura().get("2-4");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        this.setNumeroDocumento(valor.trim());

        estructura = tipoRegistro.getMapEstructura().get("2-5");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        tipoCotizante = parseInt(valor, CodigoError.TIPO_COTIZANTE_1, "2-5");

        estructura = tipoRegistro.getMapEstructura().get("2-6");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        subTipoCotizante = parseInt(valor, CodigoError.SUB_TIPO_COTIZANTE_1, "2-6");

        estructura = tipoRegistro.getMapEstructura().get("2-7");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        extranjeroNoObligadoCotizar = valor.trim();

        estructura = tipoRegistro.getMapEstructura().get("2-8");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        colombianoResideExterior = valor.trim();

        estructura = tipoRegistro.getMapEstructura().get("2-9");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        departamento = valor.trim();

        estructura = tipoRegistro.getMapEstructura().get("2-10");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        municipio = parseInt(valor, CodigoError.MUNICIPIO_1, "2-10");

        estructura = tipoRegistro.getMapEstructura().get("2-11");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        this.setPrimerApellido(valor.trim());

        estructura = tipoRegistro.getMapEstructura().get("2-12");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        this.setSegundoApellido(valor.trim());

        estructura = tipoRegistro.getMapEstructura().get("2-13");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        this.setPrimerNombre(valor.trim());

        estructura = tipoRegistro.getMapEstructura().get("2-14");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        this.setSegundoNombre(valor.trim());

        estructura = tipoRegistro.getMapEstructura().get("2-15");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        // The slice is not trimmed: its first character is stored as it stands, so a leading space
        // reads as no mark, and an empty slice also yields a space. The flags through 2-29 follow
        // the same rule.
        ing = valor.length() > 0 ? valor.charAt(0) : ' ';

        estructura = tipoRegistro.getMapEstructura().get("2-16");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        ret = valor.length() > 0 ? valor.charAt(0) : ' ';

        estructura = tipoRegistro.getMapEstructura().get("2-17");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        tde = valor.length() > 0 ? valor.charAt(0) : ' ';

        estructura = tipoRegistro.getMapEstructura().get("2-18");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        tae = valor.length() > 0 ? valor.charAt(0) : ' ';

        estructura = tipoRegistro.getMapEstructura().get("2-19");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        tdp = valor.length() > 0 ? valor.charAt(0) : ' ';

        estructura = tipoRegistro.getMapEstructura().get("2-20");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        tap = valor.length() > 0 ? valor.charAt(0) : ' ';

        estructura = tipoRegistro.getMapEstructura().get("2-21");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        vsp = valor.length() > 0 ? valor.charAt(0) : ' ';

        estructura = tipoRegistro.getMapEstructura().get("2-22");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        correcciones = valor.length() > 0 ? valor.charAt(0) : ' ';

        estructura = tipoRegistro.getMapEstructura().get("2-23");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        vst = valor.length() > 0 ? valor.charAt(0) : ' ';

        estructura = tipoRegistro.getMapEstructura().get("2-24");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        sln = valor.length() > 0 ? valor.charAt(0) : ' ';

        estructura = tipoRegistro.getMapEstructura().get("2-25");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        ige = valor.length() > 0 ? valor.charAt(0) : ' ';

        estructura = tipoRegistro.getMapEstructura().get("2-26");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        lma = valor.length() > 0 ? valor.charAt(0) : ' ';

        estructura = tipoRegistro.getMapEstructura().get("2-27");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        vac = valor.length() > 0 ? valor.charAt(0) : ' ';

        estructura = tipoRegistro.getMapEstructura().get("2-28");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        avp = valor.length() > 0 ? valor.charAt(0) : ' ';

        estructura = tipoRegistro.getMapEstructura().get("2-29");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        vct = valor.length() > 0 ? valor.charAt(0) : ' ';

        estructura = tipoRegistro.getMapEstructura().get("2-30");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        irp = parseInt(valor, CodigoError.NOVEDAD_IRP_1, "2-30");

        estructura = tipoRegistro.getMapEstructura().get("2-31");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        // A pension code that trims to a single 0 is stored as empty text, so a slice of spaces
        // followed by 0 reads as no code. The destination, health and CCF codes below use the same
        // rule.
        if (valor.trim().equals("0")) {
            valor = "";
        }
        this.setAfp(valor.trim());

        estructura = tipoRegistro.getMapEstructura().get("2-32");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        if (valor.trim().equals("0")) {
            valor = "";
        }
        afpdst = valor.trim();

        estructura = tipoRegistro.getMapEstructura().get("2-33");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        if (valor.trim().equals("0")) {
            valor = "";
        }
        this.setEps(valor.trim());

        estructura = tipoRegistro.getMapEstructura().get("2-34");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        if (valor.trim().equals("0")) {
            valor = "";
        }
        epsdst = valor.trim();

        estructura = tipoRegistro.getMapEstructura().get("2-35");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        // Same zero rule for the CCF code; toString separately writes the value SINCCF in this
        // field as empty text.
        if (valor.trim().equals("0")) {
            valor = "";
        }

        this.setCcf(valor.trim());

        estructura = tipoRegistro.getMapEstructura().get("2-36");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        diasAfp = parseInt(valor, CodigoError.DIAS_PENSION_1, "2-36");

        estructura = tipoRegistro.getMapEstructura().get("2-37");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        diasEps = parseInt(valor, CodigoError.DIAS_SALUD_1, "2-37");

        estructura = tipoRegistro.getMapEstructura().get("2-38");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        diasArp = parseInt(valor, CodigoError.DIAS_RIESGOS_1, "2-38");

        estructura = tipoRegistro.getMapEstructura().get("2-39");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        diasccf = parseInt(valor, CodigoError.DIAS_CAJAS_1, "2-39");

        estructura = tipoRegistro.getMapEstructura().get("2-40");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        salarioBasico = parseInt(valor, CodigoError.SALARIO_BASICO_1, "2-40");

        estructura = tipoRegistro.getMapEstructura().get("2-41");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        salarioIntegral = valor.trim();

        estructura = tipoRegistro.getMapEstructura().get("2-42");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        ibcAfp = parseInt(valor, CodigoError.IBC_PENSION_1, "2-42");

        estructura = tipoRegistro.getMapEstructura().get("2-43");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        ibcEps = parseInt(valor, CodigoError.IBC_SALUD_1, "2-43");

        estructura = tipoRegistro.getMapEstructura().get("2-44");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        ibcArp = parseInt(valor, CodigoError.IBC_RIESGOS_1, "2-44");

        estructura = tipoRegistro.getMapEstructura().get("2-45");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        ibcCcf = parseInt(valor, CodigoError.IBC_CAJAS_1, "2-45");

        estructura = tipoRegistro.getMapEstructura().get("2-46");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        tarifaAfp = parseDouble(valor, CodigoError.TARIFA_PENSION_1, "2-46");

        estructura = tipoRegistro.getMapEstructura().get("2-47");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        this.setCotizacionObligatoriaAfp(parseInt(valor, CodigoError.COTIZACION_PENSION_1, "2-47"));

        estructura = tipoRegistro.getMapEstructura().get("2-48");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        this.setAporteVoluntarioAfiliadoAfp(parseInt(valor, CodigoError.APORTE_VOL_AFILIADO_1, "2-48"));

        estructura = tipoRegistro.getMapEstructura().get("2-49");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        this.setAporteVoluntarioAportanteAfp(parseInt(valor, CodigoError.APORTE_VOL_APORTANTE_1, "2-49"));

        estructura = tipoRegistro.getMapEstructura().get("2-50");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        totalCotizacionAFP = parseInt(valor, CodigoError.TOTAL_PENSION_1, "2-50");

        estructura = tipoRegistro.getMapEstructura().get("2-50");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        totalCotizacionAFP = parseInt(valor, CodigoError.TOTAL_PENSION_1, "2-50");

        estructura = tipoRegistro.getMapEstructura().get("2-51");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        this.setAportesFSPsolidaridad(parseInt(valor, CodigoError.FONDO_SOLIDARIDAD_1, "2-51"));

        estructura = tipoRegistro.getMapEstructura().get("2-52");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        this.setAportesFSPsubsistencia(parseInt(valor, CodigoError.FONDO_SUBSISTENCIA_1, "2-52"));

        estructura = tipoRegistro.getMapEstructura().get("2-53");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        valorNoRetenidoApteVoluntario = parseInt(valor, CodigoError.NO_RETENIDO_APORTES_VOLUNTARIOS_1, "2-53");

        estructura = tipoRegistro.getMapEstructura().get("2-54");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        tarifaEps = parseDouble(valor, CodigoError.TARIFA_SALUD_1, "2-54");

        estructura = tipoRegistro.getMapEstructura().get("2-55");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        this.setCotizacionObligatoriaEps(parseInt(valor, CodigoError.COTIZACION_SALUD_1, "2-55"));

        estructura = tipoRegistro.getMapEstructura().get("2-56");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        this.setValorUPCAdicional(parseInt(valor, CodigoError.UPC_ADICIONAL_1, "2-56"));

        estructura = tipoRegistro.getMapEstructura().get("2-57");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        // Authorization numbers are stored untrimmed, padding included, unlike most text fields,
        // and getValorCampo writes them back unchanged.
        autorizacionIncapacidadEG = valor;

        estructura = tipoRegistro.getMapEstructura().get("2-58");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        valorIncapacidadEG = parseInt(valor, CodigoError.VALOR_IGE_2, "2-58");

        estructura = tipoRegistro.getMapEstructura().get("2-59");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        autorizacionLicMaternidad = valor;

        estructura = tipoRegistro.getMapEstructura().get("2-60");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        valorLicMaternidad = parseInt(valor, CodigoError.VALOR_LMA_2, "2-60");

        estructura = tipoRegistro.getMapEstructura().get("2-61");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        tarifaArp = parseDouble(valor, CodigoError.TARIFA_RIESGOS_1, "2-61");

        estructura = tipoRegistro.getMapEstructura().get("2-62");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        codigoCT = parseInt(valor, CodigoError.CENTRO_TRABAJO_1, "2-62");

        estructura = tipoRegistro.getMapEstructura().get("2-63");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        cotizacionObligatoriaArp = parseInt(valor, CodigoError.COTIZACION_RIESGOS_1, "2-63");

        estructura = tipoRegistro.getMapEstructura().get("2-64");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        tarifaCCF = parseDouble(valor, CodigoError.TARIFA_CCF_1, "2-64");

        estructura = tipoRegistro.getMapEstructura().get("2-65");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        this.setAporteCCF(parseInt(valor, CodigoError.APORTE_CCF_1, "2-65"));

        estructura = tipoRegistro.getMapEstructura().get("2-66");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        tarifaSENA = parseDouble(valor, CodigoError.TARIFA_SENA_1, "2-66");

        estructura = tipoRegistro.getMapEstructura().get("2-67");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        aporteSENA = parseInt(valor, CodigoError.APORTE_SENA_1, "2-67");

        estructura = tipoRegistro.getMapEstructura().get("2-68");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        tarifaICBF = parseDouble(valor, CodigoError.TARIFA_ICBF_1, "2-68");

        estructura = tipoRegistro.getMapEstructura().get("2-69");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        aporteICBF = parseInt(valor, CodigoError.APORTE_ICBF_1, "2-69");

        estructura = tipoRegistro.getMapEstructura().get("2-70");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        tarifaESAP = parseDouble(valor, CodigoError.TARIFA_ESAP_1, "2-70");

        estructura = tipoRegistro.getMapEstructura().get("2-71");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        aporteESAP = parseInt(valor, CodigoError.APORTE_ESAP_1, "2-71");

        estructura = tipoRegistro.getMapEstructura().get("2-72");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        tarifaMEN = parseDouble(valor, CodigoError.TARIFA_MINISTERIO_1, "2-72");

        estructura = tipoRegistro.getMapEstructura().get("2-73");
        valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
        aporteMEN = parseInt(valor, CodigoError.APORTE_MINISTERIO_1, "2-73");

        // Los campos siguientes solo existen en las versiones mas largas del registro
        if (lineaCadena.length() > 505) {
            // Lines of 505 characters or fewer skip this block entirely, keeping both beneficiary
            // fields as empty text and the 1607 exoneration flag as a space.
            estructura = tipoRegistro.getMapEstructura().get("2-3A");
            valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
            // The slice is trimmed before storing; an all-space slice therefore becomes empty
            // text.
            if (valor != null) {
                valor = valor.trim();
            }
            tipoDocumentoBeneficiarioUPC = valor;

            estructura = tipoRegistro.getMapEstructura().get("2-4A");
            valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
            if (valor != null) {
                valor = valor.trim();
            }
            numeroDocumentoBeneficiarioUPC = valor;

            estructura = tipoRegistro.getMapEstructura().get("2-74");
            valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
            // Only the first character of the exoneration slice is kept, untrimmed, as with the
            // novelty flags.
            cotizanteExoneradoLey1607 = valor.length() > 0 ? valor.charAt(0) : ' ';

        }

        // The ARL code is trimmed, while the risk class is stored untrimmed and only when its
        // slice is not blank, so a blank slice keeps the previous empty default.
        if (lineaCadena.length() > 512) {
            estructura = tipoRegistro.getMapEstructura().get("2-75");
            valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
            if (valor != null) {
                codigoARLResolucion2087 = valor.trim();
            }

            estructura = tipoRegistro.getMapEstructura().get("2-76");
            valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
            if (valor != null && valor.trim().length() > 0) {
                claseRiesgoResolucion2087 = valor;
            }
            // The 2-77 layout is fetched before the length check, but its slice is read only on
            // lines longer than 513 characters; a 513-character line leaves
            // indicadorTarifaPensiones at whatever it held before.
            estructura = tipoRegistro.getMapEstructura().get("2-77");
            if (lineaCadena.length() > 513) {
                valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
                if (valor != null && valor.trim().length() > 0) {
                    indicadorTarifaPensiones = valor;
                } else {
                    indicadorTarifaPensiones = "";
                }
            } else {
                valor = "";
            }

            // Dates and the two trailing numbers need a line longer than 514 characters. Each date
            // is assigned only when parseDate returns a value, so a slice it rejects leaves the
            // earlier value in place, null on a fresh line.
            if (lineaCadena.length() > 514) {
                estructura = tipoRegistro.getMapEstructura().get("2-78");
                valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
                Date fecha = parseDate(valor, CodigoError.FECHA_INGRESO_1, "2-78");
                if (fecha != null) {
                    this.fechaIngreso = fecha;
                }

                estructura = tipoRegistro.getMapEstructura().get("2-79");
                valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
                fecha = parseDate(valor, CodigoError.FECHA_RETIRO_1, "2-79");
                if (fecha != null) {
                    this.fechaRetiro = fecha;
                }

                estructura = tipoRegistro.getMapEstructura().get("2-80");
                valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
                fecha = parseDate(valor, CodigoError.FECHA_INICIO_VSP_1, "2-80");
                if (fecha != null) {
                    this.fechaInicioVSP = fecha;
                }

                estructura = tipoRegistro.getMapEstructura().get("2-81");
                valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
                fecha = parseDate(valor, CodigoError.FECHA_INICIO_SLN_1, "2-81");
                if (fecha != null) {
                    this.fechaInicioSLN = fecha;
                }
                estructura = tipoRegistro.getMapEstructura().get("2-82");
                valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
                fecha = parseDate(valor, CodigoError.FECHA_FIN_SLN_1, "2-82");
                if (fecha != null) {
                    this.fechaFinSLN = fecha;
                }

                estructura = tipoRegistro.getMapEstructura().get("2-83");
                valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
                fecha = parseDate(valor, CodigoError.FECHA_INICIO_IGE_1, "2-83");
                if (fecha != null) {
                    this.fechaInicioIGE = fecha;
                }
                estructura = tipoRegistro.getMapEstructura().get("2-84");
                valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
                fecha = parseDate(valor, CodigoError.FECHA_FIN_IGE_1, "2-84");
                if (fecha != null) {
                    this.fechaFinIGE = fecha;
                }

                estructura = tipoRegistro.getMapEstructura().get("2-85");
                valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
                fecha = parseDate(valor, CodigoError.FECHA_INICIO_LMA_1, "2-85");
                // The LMA start date additionally requires a non-blank slice, as does the IRL end
                // date further down.
                if (fecha != null && valor.trim().length() > 0) {
                    this.fechaInicioLMA = fecha;
                }

                estructura = tipoRegistro.getMapEstructura().get("2-86");
                valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
                fecha = parseDate(valor, CodigoError.FECHA_FIN_LMA_1, "2-86");
                if (fecha != null) {
                    this.fechaFinLMA = fecha;
                }

                estructura = tipoRegistro.getMapEstructura().get("2-87");
                valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
                fecha = parseDate(valor, CodigoError.FECHA_INICIO_VAC_1, "2-87");
                if (fecha != null) {
                    this.fechaInicioVAC = fecha;
                }

                estructura = tipoRegistro.getMapEstructura().get("2-88");
                valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
                fecha = parseDate(valor, CodigoError.FECHA_FIN_VAC_1, "2-88");
                if (fecha != null) {
                    this.fechaFinVAC = fecha;
                }
                estructura = tipoRegistro.getMapEstructura().get("2-89");
                valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
                fecha = parseDate(valor, CodigoError.FECHA_INICIO_VCT_1, "2-89");
                if (fecha != null) {
                    this.fechaInicioVCT = fecha;
                }

                estructura = tipoRegistro.getMapEstructura().get("2-90");
                valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
                fecha = parseDate(valor, CodigoError.FECHA_FIN_VCT_1, "2-90");
                if (fecha != null) {
                    this.fechaFinVCT = fecha;
                }

                estructura = tipoRegistro.getMapEstructura().get("2-91");
                valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
                fecha = parseDate(valor, CodigoError.FECHA_INICIO_IRL_1, "2-91");
                if (fecha != null) {
                    this.fechaInicioIRL = fecha;
                }

                estructura = tipoRegistro.getMapEstructura().get("2-92");
                valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
                fecha = parseDate(valor, CodigoError.FECHA_FIN_IRL_1, "2-92");
                if (fecha != null && valor.trim().length() > 0) {
                    this.fechaFinIRL = fecha;
                }

                estructura = tipoRegistro.getMapEstructura().get("2-93");
                valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
                // A blank IBC slice is skipped rather than parsed, leaving zero; the hours field
                // below follows the same rule.
                if (valor != null && valor.trim().length() > 0) {
                    this.ibcOtrosParafiscales = parseInt(valor, CodigoError.IBC_OTROS_PARAFISCALES_1, "2-93");
                }

                estructura = tipoRegistro.getMapEstructura().get("2-94");
                valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
                if (valor != null && valor.trim().length() > 0) {
                    this.numeroHorasLaboradas = parseInt(valor, CodigoError.NUMERO_HORAS_LABORADAS_1, "2-94");
                }
            }
            // Read only on lines longer than 676 characters. If the slice cannot be cut, empty
            // text is parsed instead, and the date is kept only when the slice is not blank.
            if (lineaCadena.length() > 676) {
                estructura = tipoRegistro.getMapEstructura().get("2-95");
                try {
                    valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
                } catch (Exception e) {
                    valor = "";
                }
                Date fecha = parseDate(valor, CodigoError.FECHA_RADICACION_EXTERIOR_FORMATO_INVALIDO, "2-95");
                if (fecha != null && valor.trim().length() > 0) {
                    this.fechaRadicacionExterior = fecha;
                }
            }

        }
        // Runs after every flag and date is in place, because the summary copies them; on a line
        // with no checked novelty it leaves novedades unchanged.
        llenarNovedades();
    }

    public int getSecuencia() {
        return secuencia;
    }

    public int getTipoCotizante() {
        return tipoCotizante;
    }

    /**
     * %02d pads to at least two digits: 1 gives 01, 12 stays 12, and 123 keeps all three digits.
     * The subtype formatter below works the same way.
     */
    public String getTipoCotizanteFormato() {
        return String.format("%02d", this.getTipoCotizante());
    }

    public int getSubTipoCotizante() {
        return subTipoCotizante;
    }

    public String getSubTipoCotizanteFormato() {
        return String.format("%02d", this.getSubTipoCotizante());
    }

    public String getExtranjeroNoObligadoCotizar() {
        return extranjeroNoObligadoCotizar;
    }

    /**
     * Only an exact uppercase X counts; a lowercase x, any other text or null gives false.
     * isColombianoResideExterior follows the same rule.
     */
    public boolean isExtranjeroNoObligadoCotizar() {
        boolean ext = false;
        if (extranjeroNoObligadoCotizar != null) {
            ext = extranjeroNoObligadoCotizar.equals("X");
        }
        return ext;
    }

    public String getColombianoResideExterior() {
        return colombianoResideExterior;
    }

    public boolean isColombianoResideExterior() {
        boolean colombiano = false;
        if (colombianoResideExterior != null) {
            colombiano = colombianoResideExterior.equals("X");
        }
        return colombiano;
    }

    /**
     * Returns empty text instead of null, so callers such as errorCamposDiligenciados can compare
     * without a null check.
     */
    public String getDepartamento() {
        return departamento != null ? departamento : "";
    }

    public int getMunicipio() {
        return municipio;
    }

    public char getIng() {
        return ing;
    }

    /**
     * Any non-space character counts as an entry, including R, C and X; isIngR, isIngC and isIngX
     * tell those letters apart.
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

    public boolean isRetP() {
        if (this.getRet() == 'P') {
            return true;
        }
        return false;
    }

    public boolean isRetR() {
        if (this.getRet() == 'R') {
            return true;
        }
        return false;
    }

    public boolean isRetX() {
        if (this.getRet() == 'X') {
            return true;
        }
        return false;
    }

    /**
     * Any non-space mark counts, so P, R, C and X all make this true; the single-letter checks
     * separate them, and novedadAfectaAporteAFP uses only P.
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

    public char getCorrecciones() {
        return correcciones;
    }

    public char getVst() {
        return vst;
    }

    public boolean isVst() {
        if (this.getVst() == 'X') {
            return true;
        }
        return false;
    }

    public char getSln() {
        return sln;
    }

    public char getIge() {
        return ige;
    }

    public boolean isIge() {
        if (this.getIge() == 'X') {
            return true;
        }
        return false;
    }

    public char getLma() {
        return lma;
    }

    public boolean isLma() {
        if (this.getLma() == 'X') {
            return true;
        }
        return false;
    }

    public char getVac() {
        return vac;
    }

    /**
     * Both X and L count as vacation; isVacX accepts only X.
     */
    public boolean isVac() {
        if (this.getVac() == 'X' || this.getVac() == 'L') {
            return true;
        }
        return false;
    }

    public char getAvp() {
        return avp;
    }

    public boolean isAvp() {
        if (this.getAvp() == 'X') {
            return true;
        }
        return false;
    }

    public char getVct() {
        return vct;
    }

    public boolean isVct() {
        if (this.getVct() == 'X') {
            return true;
        }
        return false;
    }

    public int getIrp() {
        return irp;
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

    public int getDiasArp() {
        return diasArp;
    }

    public int getDiasCcf() {
        return diasccf;
    }

    public long getSalarioBasico() {
        return salarioBasico;
    }

    /**
     * Delegates to Calculador.obtenerValorCercano with the salary as text and a step of 1000,
     * returning whatever that method gives for them.
     */
    public long getSalarioBasicoAproximado() {
        return Calculador.obtenerValorCercano("" + this.getSalarioBasico(), 1000);
    }

    /**
     * Starts from the same Calculador.obtenerValorCercano value with step 1000, but returns the
     * raw salary instead when that value is lower than the salary and does not exceed smmlv.
     * Example: salary 1,300,500 and smmlv 1,300,000; a result of 1,300,000 is lower and within
     * smmlv, so 1,300,500 is returned, while a result of 1,301,000 is not lower and is kept.
     */
    public long getSalarioBasicoAproximado(long smmlv) {
        long rta = Calculador.obtenerValorCercano("" + this.getSalarioBasico(), 1000);
        if (rta < this.getSalarioBasico()) {
            if (rta <= smmlv) {
                rta = this.getSalarioBasico();
            }
        }
        return rta;
    }

    public String getSalarioIntegral() {
        return salarioIntegral;
    }

    /**
     * True only for an exact X; the boolean setter below writes X for true and a single space for
     * false.
     */
    public boolean isSalarioIntegral() {
        boolean esSalario = false;
        if (this.getSalarioIntegral() != null) {
            esSalario = this.getSalarioIntegral().equals("X");
        }
        return esSalario;
    }

    public void setSalarioIntegral(boolean salarioIntegral) {
        this.setSalarioIntegral(salarioIntegral ? "X" : " ");
    }

    public long getIbcAfp() {
        return ibcAfp;
    }

    /**
     * Uses step 100 and narrows the long result to int; the health and ARP versions do the same,
     * while the CCF version keeps a long.
     */
    public int getIbcAfpAproximado() {
        return (int) Calculador.obtenerValorCercano("" + getIbcAfp(), 100);
    }

    public long getIbcEps() {
        return ibcEps;
    }

    public int getIbcEpsAproximado() {
        return (int) Calculador.obtenerValorCercano("" + getIbcEps(), 100);
    }

    public long getIbcArp() {
        return ibcArp;
    }

    public int getIbcArpAproximado() {
        return (int) Calculador.obtenerValorCercano("" + getIbcArp(), 100);
    }

    public long getIbcCcf() {
        return ibcCcf;
    }

    public long getIbcCcfAproximado() {
        return Calculador.obtenerValorCercano("" + this.getIbcCcf(), 100);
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

    public String getAutorizacionIncapacidadEG() {
        return autorizacionIncapacidadEG;
    }

    public long getValorIncapacidadEG() {
        return valorIncapacidadEG;
    }

    public String getAutorizacionLicMaternidad() {
        return autorizacionLicMaternidad;
    }

    public long getValorLicMaternidad() {
        return valorLicMaternidad;
    }

    public double getTarifaArp() {
        return tarifaArp;
    }

    public int getCodigoCT() {
        return codigoCT;
    }

    public long getCotizacionObligatoriaArp() {
        return cotizacionObligatoriaArp;
    }

    public double getTarifaCCF() {
        return tarifaCCF;
    }

    public double getTarifaSENA() {
        return tarifaSENA;
    }

    public long getAporteSENA() {
        return aporteSENA;
    }

    public double getTarifaICBF() {
        return tarifaICBF;
    }

    public long getAporteICBF() {
        return aporteICBF;
    }

    public double getTarifaESAP() {
        return tarifaESAP;
    }

    public long getAporteESAP() {
        return aporteESAP;
    }

    public double getTarifaMEN() {
        return tarifaMEN;
    }

    public long getAporteMEN() {
        return aporteMEN;
    }

    public String getTipoDocumentoBeneficiarioUPC() {
        return tipoDocumentoBeneficiarioUPC;
    }

    public String getNumeroDocumentoBeneficiarioUPC() {
        return numeroDocumentoBeneficiarioUPC;
    }

    public char getCotizanteExoneradoLey1607() {
        return cotizanteExoneradoLey1607;
    }

    /**
     * Only S marks the cotizante as exonerated; N, the space default or any other character gives
     * false.
     */
    public boolean isCotizanteExoneradoLey1607() {
        if (this.getCotizanteExoneradoLey1607() == 'S') {
            return true;
        }
        return false;
    }

    public String getCodigoARLResolucion2087() {
        return codigoARLResolucion2087;
    }

    public void setCodigoARLResolucion2087(String codigoARLResolucion2087) {
        this.codigoARLResolucion2087 = codigoARLResolucion2087;
    }

    /**
     * Turns a null risk class into empty text and, for any non-empty value, runs the inherited
     * four-argument parseInt with CLASE_RIESGO_INVALIDO and field 2-76 on every call, without
     * using its result. Callers such as isClaseRiesgoIncluido and getsClasesRiesgo therefore
     * repeat that check each time they read the value.
     */
    public String getClaseRiesgoResolucion2087() {
        if (this.claseRiesgoResolucion2087 == null) {
            this.claseRiesgoResolucion2087 = "";
        } else if (!this.claseRiesgoResolucion2087.equals("")) {
            this.parseInt(this.claseRiesgoResolucion2087, CodigoError.CLASE_RIESGO_INVALIDO, "2-76", " ");
        }
        return this.claseRiesgoResolucion2087;
    }

    /**
     * The same check runs on write for any non-empty value; null is stored as empty text, and
     * other values are stored as given, untrimmed.
     */
    public void setClaseRiesgoResolucion2087(String claseRiesgoResolucion2087) {
        if (claseRiesgoResolucion2087 != null) {
            if (!claseRiesgoResolucion2087.equals("")) {
                this.parseInt(claseRiesgoResolucion2087, CodigoError.CLASE_RIESGO_INVALIDO, "2-76", " ");
            }
            this.claseRiesgoResolucion2087 = claseRiesgoResolucion2087;
        } else {
            this.claseRiesgoResolucion2087 = "";
        }
    }

    /**
     * Concatenates type and number with no separator, so CC and 123 give CC123, unlike the
     * hyphenated infoBasica.
     */
    public String getKey2() {
        return this.getTipoDocumento() + this.getNumeroDocumento();
    }

    /**
     * True only when SLN is marked together with another novelty from this set: tde, tae, tdp,
     * tap, ige, lma, vac, avp, vst or a positive irp. Entry, retirement, vsp and vct do not count
     * here. Example: sln C with vac L gives true; sln C with only ing X gives false.
     */
    public boolean isSLNconNovedades() {
        boolean esSLN = this.isSLN();
        boolean otraNovedadSLN = this.isTde() || this.isTae() || this.isTdp() || this.isTap() || this.isIge()
                || this.isLma() || this.isVac() || this.isAvp() || this.isVst() || this.getIrp() > 0;
        if (esSLN && otraNovedadSLN) {
            return true;
        }
        return false;
    }

    /**
     * True for any line without SLN; with SLN it needs one of the day-affecting novelties ing,
     * ret, vac, ige, lma or a positive irp. Example: sln X with only tde X gives false, because
     * tde is not in this list.
     */
    public boolean isSLNconNovedadesDias() {
        boolean rta = !this.isSLN()
                || (this.isSLN() && (this.isIng() || this.isRet() || this.isVac() || this.isIge() || this.isLma() || this
                        .getIrp() > 0));
        return rta;
    }

    /**
     * Requires a code that is non-null, not blank after trimming, and not exactly SINARP or
     * SINARL.
     */
    public boolean isAportaARPEmpleado() {
        return this.getCodigoARLResolucion2087() != null && !this.getCodigoARLResolucion2087().equals("SINARP")
                && !this.getCodigoARLResolucion2087().equals("SINARL")
                && this.getCodigoARLResolucion2087().trim().length() != 0;
    }

    /**
     * Accepts X in either case, unlike most flag checks, which accept only uppercase.
     */
    public boolean isSLNX() {
        if (this.getSln() != 'X' && this.getSln() != 'x') {
            return false;
        }
        return true;
    }

    public boolean isSLNC() {
        if (this.getSln() == 'C') {
            return true;
        }
        return false;
    }

    /**
     * SLN counts as marked for X, x or C; any other character, including the space default, means
     * no SLN.
     */
    public boolean isSLN() {
        if (this.isSLNC() || this.isSLNX()) {
            return true;
        }
        return false;
    }

    /**
     * Valid means the flag is exactly N or S; the space default and any other letter are invalid.
     */
    public boolean isCotizanteExoneradoValido() {
        boolean valido = false;
        String cotizanteE = "" + this.getCotizanteExoneradoLey1607();

        if (cotizanteE.equals("N") || cotizanteE.equals("S")) {
            valido = true;
        }
        return valido;
    }

    /**
     * Linear search over the given codes, stopping at the first match; with no arguments the
     * result is false. The subtype version below works the same way.
     */
    public boolean isTipoCotizanteIncluido(int... intTiposCotizante) {
        boolean rta = false;
        for (int tipo : intTiposCotizante) {
            if (tipo == this.getTipoCotizante()) {
                rta = true;
                break;
            }
        }
        return rta;
    }

    /**
     * Each Integer is unboxed for the comparison, so a null element throws NullPointerException;
     * an empty list gives false.
     */
    public boolean isTipoCotizanteIncluido(List<Integer> t12ListaCotizantesIndependientes) {
        boolean rta = false;
        for (int tipo : t12ListaCotizantesIndependientes) {
            if (tipo == this.getTipoCotizante()) {
                rta = true;
                break;
            }
        }
        return rta;
    }

    public boolean isSubTipoCotizanteIncluido(int... intSubTiposCotizante) {
        boolean rta = false;
        for (int tipo : intSubTiposCotizante) {
            if (tipo == this.getSubTipoCotizante()) {
                rta = true;
                break;
            }
        }
        return rta;
    }

    public boolean isDiasCotizaciones30() {
        return isDiasCotizacionesIguales(30);
    }

    /**
     * All four subsystems must report exactly ndias; for example days of 30, 30, 30 and 29 fail
     * isDiasCotizaciones30.
     */
    public boolean isDiasCotizacionesIguales(int ndias) {
        if (this.getDiasAfp() == ndias && this.getDiasArp() == ndias && this.getDiasCcf() == ndias
                && this.getDiasEps() == ndias) {
            return true;
        }
        return false;
    }

    public void setValidarCotizanteExonerado(boolean validarCotizanteExonerado) {
        this.validarCotizanteExonerado = validarCotizanteExonerado;
    }

    public boolean isValidarCotizanteExonerado() {
        return validarCotizanteExonerado;
    }

    /**
     * Same set as isTieneNovedad except that SLN is not counted.
     */
    public boolean isNovedadesDias() {
        return this.isIng() || this.isRet() || this.isVac() || this.isIge() || this.isLma() || this.getIrp() > 0;
    }

    public boolean isTieneNovedad() {
        boolean rta = this.isIng() || this.isRet() || this.isSLN() || this.isIge() || this.isLma() || this.isVac()
                || this.getIrp() > 0;
        return rta;
    }

    /**
     * Only stored; clone builds a new line from text, so the copy starts with this flag false.
     */
    public void setLineaDividida(boolean lineaDividida) {
        this.lineaDividida = lineaDividida;
    }

    public boolean isLineaDividida() {
        return lineaDividida;
    }

    public ICotizante getCotizanteValidacion() {
        return cotizanteValidacion;
    }

    public void setCotizanteValidacion(ICotizante cotizanteValidacion) {
        this.cotizanteValidacion = cotizanteValidacion;
    }

    /**
     * Compares each candidate with the stored class by exact equals, so a class kept untrimmed
     * from the raw line must match including padding; no arguments gives false. Each comparison
     * goes through the getter and so repeats its parse check.
     */
    public boolean isClaseRiesgoIncluido(String... clasesRiesgo) {
        boolean rta = false;
        for (String clase : clasesRiesgo) {
            if (this.getClaseRiesgoResolucion2087().equals(clase)) {
                rta = true;
                break;
            }
        }
        return rta;
    }

    /**
     * Unlike isAportaARPEmpleado, only SINARP is excluded here and the comparison is made on the
     * trimmed code, so SINARL counts as assigned.
     */
    public boolean isCodigoARLAsignado() {
        boolean rta = false;
        rta = this.getCodigoARLResolucion2087() != null && this.getCodigoARLResolucion2087().trim().length() > 0
                && !this.getCodigoARLResolucion2087().trim().equals("SINARP");
        return rta;
    }

    /**
     * Planilla types Y and I, in either case, qualify for any cotizante, while K and A qualify
     * only for type 58; the cotizante type must then be 57, 58, 59 or 16. Example: planilla k with
     * type 58 gives true, planilla K with type 57 gives false, and planilla E gives false whatever
     * the type. A null planilla throws NullPointerException.
     */
    public boolean puedeTenerCodigoARL(String tipoPlanilla) {
        boolean rta = false;
        if (tipoPlanilla.equalsIgnoreCase("Y") || tipoPlanilla.equalsIgnoreCase("I")
                || ((tipoPlanilla.equalsIgnoreCase("K") || tipoPlanilla.equalsIgnoreCase("A")) && this
                        .getTipoCotizante() == 58)) {
            if (this.getTipoCotizante() == 57 || this.getTipoCotizante() == 58 || this.getTipoCotizante() == 59
                    || this.getTipoCotizante() == 16) {
                rta = true;
            } else {
                rta = false;
            }

        }
        return rta;
    }

    public boolean puedeTenerClaseRiesgo(String tipoPlanilla) {
        boolean rta = false;
        if (tipoPlanilla.equalsIgnoreCase("Y") || tipoPlanilla.equalsIgnoreCase("I") || tipoPlanilla.equals("T")) {
            if ((this.getTipoCotizante() == 3 || this.getTipoCotizante() == 16 || this.getTipoCotizante() == 47)
                    && this.getDiasArp() > 0 && this.getIbcArp() > 0 && this.getTarifaArp() > 0) {
                rta = true;
            } else {
                rta = false;
            }

        }
        return rta;
    }

    public void setCondicionesParaValidarCampos(ArrayList<ICondicionParaValidarCampo> condicionesParaValidarCampos) {
        this.condicionesParaValidarCampos = condicionesParaValidarCampos;
    }

    public ArrayList<ICondicionParaValidarCampo> getCondicionesParaValidarCampos() {
        return condicionesParaValidarCampos;
    }

    /**
     * Creates the list on first use; the same condition can be added more than once.
     */
    public void addCondicionesParaValidarCampos(ICondicionParaValidarCampo condicionParaValidarCampos) {
        if (condicionesParaValidarCampos == null) {
            condicionesParaValidarCampos = new ArrayList<ICondicionParaValidarCampo>();
        }
        condicionesParaValidarCampos.add(condicionParaValidarCampos);
    }

    /**
     * Removes only the first occurrence that matches by equals; a null list or a condition not in
     * it is ignored.
     */
    public void removeCondicionesParaValidarCampos(ICondicionParaValidarCampo condicionParaValidarCampos) {
        if (condicionesParaValidarCampos != null && condicionesParaValidarCampos.contains(condicionParaValidarCampos)) {
            condicionesParaValidarCampos.remove(condicionParaValidarCampos);
        }
    }

    /**
     * Only clears the irp value; flags such as ing, ret or sln stay as they are, and novedades is
     * not rebuilt.
     */
    public void quitarNovedades() {
        this.setIrp(0);
    }

    /**
     * Clears only the destination code; the origin health code stays. The pension version below
     * does the same for afpdst.
     */
    public void quitarTransladoSalud() {
        this.setEpsdst("");
    }

    public void quitarTransladoPension() {
        this.setAfpdst("");
    }

    /**
     * Copies diasNuevo only into subsystems that already have days, unless bSiempre forces all
     * four. Example: days 30, 30, 0, 30 with diasNuevo 15 and bSiempre false become 15, 15, 0, 15;
     * with bSiempre true all four become 15. Run it before actualizarIBCTodos, which uses these
     * days to decide which bases to compute.
     */
    public void actualizaDiasTodos(int diasNuevo, boolean bSiempre) {

        if (this.getDiasAfp() != 0 || bSiempre) {
            this.diasAfp = diasNuevo;
        }
        if (this.getDiasEps() != 0 || bSiempre) {
            this.diasEps = diasNuevo;
        }
        if (this.getDiasArp() != 0 || bSiempre) {
            this.diasArp = diasNuevo;
        }
        if (this.getDiasCcf() != 0 || bSiempre) {
            this.diasccf = diasNuevo;
        }
    }

    /**
     * Shortcut that always computes the bases, passing calcularIBC as true.
     */
    public void actualizarIBCTodos(long salarioMinimo, long salarioEmpleado, boolean isSalarioIntegral, int dias,
            int tipoCotizante, int subtipoCotizante, YearMonth periodoPension) {
        actualizarIBCTodos(true, salarioMinimo, salarioEmpleado, isSalarioIntegral, dias, tipoCotizante,
                subtipoCotizante, periodoPension);

    }

    /**
     * For each subsystem, non-zero days on the line together with calcularIBC send the given
     * salary, day count, cotizante type and subtype to Calculador.calcularIBC for that Subsistema;
     * otherwise the base is set to zero. The dias, tipoCotizante and subtipoCotizante arguments
     * are used as passed rather than read from this line; the line's days only decide which bases
     * are computed. calcularIBC false zeroes all four bases.
     */
    public void actualizarIBCTodos(
            boolean calcularIBC,
            long salarioMinimo,
            long salarioEmpleado,
            boolean isSalarioIntegral,
            int dias,
            int tipoCotizante,
            int subtipoCotizante,
            YearMonth periodoPension) {

        if (this.getDiasAfp() != 0 && calcularIBC) {
            this.setIbcAfp(Calculador.calcularIBC(salarioMinimo, salarioEmpleado, isSalarioIntegral, dias,
                    tipoCotizante, Subsistema.AFP, subtipoCotizante, periodoPension));
        } else {
            this.setIbcAfp(0);
        }

        if (this.getDiasEps() != 0 && calcularIBC) {
            this.setIbcEps(Calculador.calcularIBC(salarioMinimo, salarioEmpleado, isSalarioIntegral, dias,
                    tipoCotizante, Subsistema.EPS, subtipoCotizante, periodoPension));
        } else {
            this.setIbcEps(0);
        }

        if (this.getDiasArp() != 0 && calcularIBC) {
            this.setIbcArp(Calculador.calcularIBC(salarioMinimo, salarioEmpleado, isSalarioIntegral, dias,
                    tipoCotizante, Subsistema.ARP, subtipoCotizante, periodoPension));
        } else {
            this.setIbcArp(0);
        }

        // The CCF base uses Subsistema.PARAFISCALES and a null period, while the three bases above
        // receive periodoPension.
        if (this.getDiasCcf() != 0 && calcularIBC) {
            this.setIbcCcf(Calculador.calcularIBC(salarioMinimo, salarioEmpleado, isSalarioIntegral, dias,
                    tipoCotizante, Subsistema.PARAFISCALES, subtipoCotizante, null));
        } else {
            this.setIbcCcf(0);
        }

    }

    /**
     * Solidarity share: half a percent of the base, truncated by the cast, once the base reaches
     * four minimum salaries, otherwise zero. Example: minimum 1,000,000 and base 5,000,000 give
     * 25,000; a base of 3,999,999 gives 0.
     */
    private long subcuentaSolidaridadSLN(long IBC, long salarioMinimo) {

        if (IBC >= 4 * salarioMinimo) {
            return (long) (IBC * 0.005);
        }
        return 0;
    }

    /**
     * Subsistence share by bands of the minimum salary: below 4 it is zero, from 4 to under 16 it
     * is 0.5%, then 0.7%, 0.9%, 1.1% and 1.3% for each one-salary band from 16 to 20, and 1.5%
     * from 20 upward, truncated by the cast. Example: minimum 1,000,000 and base 16,500,000 fall
     * in the 16 to 17 band and give 115,500; a base of 25,000,000 gives 375,000.
     */
    private long subcuentaSubsistenciaSLN(long IBC, long salarioMinimo) {

        if (IBC < 4 * salarioMinimo) {
            return 0;
        }
        if (IBC >= 4 * salarioMinimo && IBC < 16 * salarioMinimo) {
            return (long) (IBC * 0.005);
        }
        if (IBC >= 16 * salarioMinimo && IBC < 17 * salarioMinimo) {
            return (long) (IBC * 0.007);
        }
        if (IBC >= 17 * salarioMinimo && IBC < 18 * salarioMinimo) {
            return (long) (IBC * 0.009);
        }
        if (IBC >= 18 * salarioMinimo && IBC < 19 * salarioMinimo) {
            return (long) (IBC * 0.011);
        }
        if (IBC >= 19 * salarioMinimo && IBC < 20 * salarioMinimo) {
            return (long) (IBC * 0.013);
        }

        return (long) (IBC * 0.015);
    }

    /**
     * Recalculates without forcing zeros, passing bEnCero as false.
     */
    public void actualizarCotizaciones(long salarioMinimo) {

        actualizarCotizaciones(salarioMinimo, false);
    }

    /**
     * Reads the bases and rates already on the line, so it belongs after actualizarIBCTodos.
     * bEnCero true sends every subsystem to its zero branch. Each computed amount comes from
     * Calculador.obtenerCotizacionRedondeada with the exact base as text, the step-100 base and
     * the rate as text.
     */
    public void actualizarCotizaciones(long salarioMinimo, boolean bEnCero) {

        // Pension: the mandatory amount also becomes the total, voluntary amounts and the
        // non-retained value are zeroed, and both fund shares are recomputed from the pension base
        // with the bands above.
        if (this.getDiasAfp() != 0 && !bEnCero) {
            long valor = Calculador.obtenerCotizacionRedondeada("" + this.getIbcAfp(), this.getIbcAfpAproximado(),
                    "" + this.getTarifaAfp());
            this.setCotizacionObligatoriaAfp(valor);
            this.setAporteVoluntarioAfiliadoAfp(0);
            this.setAporteVoluntarioAportanteAfp(0);
            this.setTotalCotizacionAFP(valor);

            this.setAportesFSPsolidaridad(subcuentaSolidaridadSLN(this.getIbcAfp(), salarioMinimo));
            this.setAportesFSPsubsistencia(subcuentaSubsistenciaSLN(this.getIbcAfp(), salarioMinimo));
            this.setValorNoRetenidoApteVoluntario(0);
        } else {
            this.setCotizacionObligatoriaAfp(0);
            this.setAporteVoluntarioAfiliadoAfp(0);
            this.setAporteVoluntarioAportanteAfp(0);
            this.setTotalCotizacionAFP(0);
            this.setAportesFSPsolidaridad(0);
            this.setAportesFSPsubsistencia(0);
            this.setValorNoRetenidoApteVoluntario(0);
        }

        if (this.getDiasEps() != 0 && !bEnCero) {
            long valor = Calculador.obtenerCotizacionRedondeada("" + this.getIbcEps(), this.getIbcEpsAproximado(),
                    "" + this.getTarifaEps());
            this.setCotizacionObligatoriaEps(valor);
        } else {
            this.setCotizacionObligatoriaEps(0);
        }


        // Additional UPC, the incapacity and maternity values, ARP rate, work-center code and ARP
        // contribution are cleared on every call, whatever the days or bEnCero.
        this.setValorUPCAdicional(0);
        // Authorizations are reset to a single space rather than empty text, which getValorCampo
        // writes back as one blank character.
        this.setAutorizacionIncapacidadEG(" ");
        this.setValorIncapacidadEG(0);
        this.setAutorizacionLicMaternidad(" ");
        this.setValorLicMaternidad(0);


        this.setTarifaArp(Constantes.TARIFA_CERO);
        this.setCodigoCT(0);
        this.setCotizacionObligatoriaArp(0);

        // The five CCF-side contributions share the CCF base and its step-100 value, each with its
        // own rate. With zero CCF days, or bEnCero, the rates are reset as well as the amounts.
        if (this.getDiasCcf() != 0 && !bEnCero) {
            long valor = Calculador
                    .obtenerCotizacionRedondeada("" + this.getIbcCcf(), this.getIbcCcfAproximado(), "" + this.getTarifaCCF());
            this.setAporteCCF(valor);
            valor = Calculador.obtenerCotizacionRedondeada("" + this.getIbcCcf(), this.getIbcCcfAproximado(),
                    "" + this.getTarifaSENA());
            this.setAporteSENA(valor);
            valor = Calculador.obtenerCotizacionRedondeada("" + this.getIbcCcf(), this.getIbcCcfAproximado(),
                    "" + this.getTarifaICBF());
            this.setAporteICBF(valor);
            valor = Calculador.obtenerCotizacionRedondeada("" + this.getIbcCcf(), this.getIbcCcfAproximado(),
                    "" + this.getTarifaESAP());
            this.setAporteESAP(valor);
            valor = Calculador.obtenerCotizacionRedondeada("" + this.getIbcCcf(), this.getIbcCcfAproximado(),
                    "" + this.getTarifaMEN());
            this.setAporteMEN(valor);
        } else {
            this.setTarifaCCF(Constantes.TARIFA_CERO);
            this.setTarifaSENA(Constantes.TARIFA_CERO);
            this.setTarifaICBF(Constantes.TARIFA_CERO);
            this.setTarifaESAP(Constantes.TARIFA_CERO);
            this.setTarifaMEN(Constantes.TARIFA_CERO);
            this.setAporteCCF(Constantes.CERO.intValue());
            this.setAporteSENA(Constantes.CERO.intValue());
            this.setAporteICBF(Constantes.CERO.intValue());
            this.setAporteESAP(Constantes.CERO.intValue());
            this.setAporteMEN(Constantes.CERO.intValue());
        }
    }

    public void setLineaProductoDivision(boolean lineaProductoDivision) {
        this.lineaProductoDivision = lineaProductoDivision;
    }

    public boolean isLineaProductoDivision() {
        return lineaProductoDivision;
    }

    /**
     * Two lines are equal when their raw text matches ignoring case, so parsed or edited field
     * values play no part; two lines with no raw text are equal, and an object of any other type
     * never is.
     */
    @Override
    public boolean equals(Object obj) {
        boolean rta = false;
        if (obj instanceof LineaRegistroTipo2) {
            String otra = ((LineaRegistroTipo2) obj).lineaCadena;
            rta = this.lineaCadena == null ? otra == null : this.lineaCadena.equalsIgnoreCase(otra);
        }
        return rta;
    }

    /**
     * Hashes the raw text with each character folded to upper and then lower case, the same
     * folding equalsIgnoreCase applies, so lines that are equal hash alike. Null text hashes to 0.
     */
    @Override
    public int hashCode() {
        int h = 0;
        if (lineaCadena != null) {
            for (int i = 0; i < lineaCadena.length(); i++) {
                h = 31 * h + Character.toLowerCase(Character.toUpperCase(lineaCadena.charAt(i)));
            }
        }
        return h;
    }

    public void autocorregir() {

    }

    public String getLineaCadena() {
        return lineaCadena;
    }

    public void setLineaCadena(String lineaCadena) {
        this.lineaCadena = lineaCadena;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setExtranjeroNoObligadoCotizar(String extranjeroNoObligadoCotizar) {
        this.extranjeroNoObligadoCotizar = extranjeroNoObligadoCotizar;
    }

    public void setColombianoResideExterior(String colombianoResideExterior) {
        this.colombianoResideExterior = colombianoResideExterior;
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

    public void setVst(char vst) {
        this.vst = vst;
    }

    public void setIge(char ige) {
        this.ige = ige;
    }

    public void setLma(char lma) {
        this.lma = lma;
    }

    public void setVac(char vac) {
        this.vac = vac;
    }

    public void setAvp(char avp) {
        this.avp = avp;
    }

    public void setVct(char vct) {
        this.vct = vct;
    }

    public void setDiasccf(int diasccf) {
        this.diasccf = diasccf;
    }

    public void setSalarioIntegral(String salarioIntegral) {
        this.salarioIntegral = salarioIntegral;
    }

    public void setSecuencia(int secuencia) {
        this.secuencia = secuencia;
    }

    public void setTipoCotizante(int tipoCotizante) {
        this.tipoCotizante = tipoCotizante;
    }

    public void setSubTipoCotizante(int subTipoCotizante) {
        this.subTipoCotizante = subTipoCotizante;
    }

    public void setDepartamento(String departamento) {
        this.departamento = departamento;
    }

    public void setMunicipio(int municipio) {
        this.municipio = municipio;
    }

    public void setIng(char ing) {
        this.ing = ing;
    }

    public void setRet(char ret) {
        this.ret = ret;
    }

    /**
     * true writes X and false a space; the letters P, R and C can only be set through the char or
     * String setters.
     */
    public void setRet(boolean ret) {
        this.setRet(ret ? 'X' : ' ');
    }

    public void setCorrecciones(char correcciones) {
        this.correcciones = correcciones;
    }

    public void setSln(char sln) {
        this.sln = sln;
    }

    public void setIrp(int irp) {
        this.irp = irp;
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

    public void setDiasArp(int diasArp) {
        this.diasArp = diasArp;
    }

    public void setSalarioBasico(long salarioBasico) {
        this.salarioBasico = salarioBasico;
    }

    public void setIbcAfp(long ibcAfp) {
        this.ibcAfp = ibcAfp;
    }

    public void setIbcEps(long ibcEps) {
        this.ibcEps = ibcEps;
    }

    public void setIbcArp(long ibcArp) {
        this.ibcArp = ibcArp;
    }

    public void setIbcCcf(long ibcCcf) {
        this.ibcCcf = ibcCcf;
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

    public void setAutorizacionIncapacidadEG(String autorizacionIncapacidadEG) {
        this.autorizacionIncapacidadEG = autorizacionIncapacidadEG;
    }

    public void setValorIncapacidadEG(long valorIncapacidadEG) {
        this.valorIncapacidadEG = valorIncapacidadEG;
    }

    public void setAutorizacionLicMaternidad(String autorizacionLicMaternidad) {
        this.autorizacionLicMaternidad = autorizacionLicMaternidad;
    }

    public void setValorLicMaternidad(long valorLicMaternidad) {
        this.valorLicMaternidad = valorLicMaternidad;
    }

    public void setTarifaArp(double tarifaArp) {
        this.tarifaArp = tarifaArp;
    }

    public void setCodigoCT(int codigoCT) {
        this.codigoCT = codigoCT;
    }

    public void setCotizacionObligatoriaArp(long cotizacionObligatoriaArp) {
        this.cotizacionObligatoriaArp = cotizacionObligatoriaArp;
    }

    public void setTarifaCCF(double tarifaCCF) {
        this.tarifaCCF = tarifaCCF;
    }

    public void setTarifaSENA(double tarifaSENA) {
        this.tarifaSENA = tarifaSENA;
    }

    public void setAporteSENA(long aporteSENA) {
        this.aporteSENA = aporteSENA;
    }

    public void setTarifaICBF(double tarifaICBF) {
        this.tarifaICBF = tarifaICBF;
    }

    public void setAporteICBF(long aporteICBF) {
        this.aporteICBF = aporteICBF;
    }

    public void setTarifaESAP(double tarifaESAP) {
        this.tarifaESAP = tarifaESAP;
    }

    public void setAporteESAP(long aporteESAP) {
        this.aporteESAP = aporteESAP;
    }

    public void setTarifaMEN(double tarifaMEN) {
        this.tarifaMEN = tarifaMEN;
    }

    public void setAporteMEN(long aporteMEN) {
        this.aporteMEN = aporteMEN;
    }

    public void setTipoDocumentoBeneficiarioUPC(String tipoDocumentoBeneficiarioUPC) {
        this.tipoDocumentoBeneficiarioUPC = tipoDocumentoBeneficiarioUPC;
    }

    public void setNumeroDocumentoBeneficiarioUPC(String numeroDocumentoBeneficiarioUPC) {
        this.numeroDocumentoBeneficiarioUPC = numeroDocumentoBeneficiarioUPC;
    }

    public void setCotizanteExoneradoLey1607(char cotizanteExoneradoLey1607) {
        this.cotizanteExoneradoLey1607 = cotizanteExoneradoLey1607;
    }

    public int getConsecutivo() {
        return consecutivo;
    }

    public void setConsecutivo(int consecutivo) {
        this.consecutivo = consecutivo;
    }

    /**
     * Returns the field's slice of the raw text, untrimmed, or the text 0 when there is no raw
     * line or it ends before the field does. Example: on a 510-character line, a field ending at
     * offset 515 yields 0. An identifier missing from the map throws NullPointerException.
     */
    public String subString(String identificadorCampo) {
        String valorCampo = "0";
        EstructuraCampo estructura = tipoRegistro.getMapEstructura().get(identificadorCampo);
        if (lineaCadena != null && lineaCadena.length() >= estructura.getPosFinal()) {
            valorCampo = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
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

    /**
     * Rebuilds the fixed-width line: the record's leading text from getInicio, then each field in
     * the order getCampos returns, read through getValorCampo and fitted to the field's length by
     * Cadenas.completarCadena, with the numeric flag set for types N and D. A value reading null,
     * which is what a null String field becomes, counts as missing: mandatory fields are then
     * filled from empty text and optional ones add nothing. With no tipoRegistro the result is
     * N/A.
     */
    @Override
    public String toString() {
        StringBuffer rta = new StringBuffer(1024);
        String valor = "";
        if (tipoRegistro != null) {
            rta.append(tipoRegistro.getInicio());
            for (EstructuraCampo estructura : tipoRegistro.getCampos()) {
                String valorCampo = getValorCampo(estructura.getIdentificador());

                if (valorCampo != null && !valorCampo.equals("null")) {
                    try {
                        if (estructura.getTipoCampo().equals("N")) {
                            valor = String.valueOf(Long.parseLong(valorCampo));
                        } else if (estructura.getTipoCampo().equals("D")) {
                            valor = String.valueOf(Double.parseDouble(valorCampo));
                        }
                    } catch (Exception e) {
                    }
                    // SINCCF in the CCF field is written as empty text rather than the name.
                    if (estructura.getIdentificador().equals("2-35") && valorCampo.equals("SINCCF")) {
                        valorCampo = "";
                    }
                    // An exception while fitting one field is printed and that field adds nothing
                    // to the output; the loop continues with the next field.
                    try {
                        rta = rta.append(Cadenas.completarCadena(valorCampo, estructura.getLongitud(), estructura
                                .getTipoCampo().equals("N") || estructura.getTipoCampo().equals("D")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (estructura.isObligatorio()) {
                        rta.append(Cadenas.completarCadena("", estructura.getLongitud(), estructura.getTipoCampo()
                                .equals("N") || estructura.getTipoCampo().equals("D")));
                    }
                }
            }
        } else {
            rta.append("N/A");
        }
        return rta.toString();
    }

    /**
     * Maps each identifier to its current value as text by concatenation: ints and longs give
     * plain digits, chars one character, doubles Java's decimal form such as 0.085 or 0.0, and a
     * null String the four letters null. Dates go through convertFecha, so a null date gives empty
     * text, and an unknown identifier also gives empty text.
     */
    public String getValorCampo(String identificadorCampo) {
        String valor = "";
        if ("2-2".equals(identificadorCampo)) {
            valor = "" + this.consecutivo;

        } else if ("2-3".equals(identificadorCampo)) {
            valor = "" + this.getTipoDocumento();

        } else if ("2-4".equals(identificadorCampo)) {
            valor = "" + this.getNumeroDocumento();

        } else if ("2-5".equals(identificadorCampo)) {
            valor = "" + this.tipoCotizante;

        } else if ("2-6".equals(identificadorCampo)) {
            valor = "" + this.subTipoCotizante;

        } else if ("2-7".equals(identificadorCampo)) {
            valor = "" + this.extranjeroNoObligadoCotizar;

        } else if ("2-8".equals(identificadorCampo)) {
            valor = "" + this.colombianoResideExterior;

        } else if ("2-9".equals(identificadorCampo)) {
            valor = "" + this.departamento;

        } else if ("2-10".equals(identificadorCampo)) {
            valor = "" + this.municipio;

        } else if ("2-11".equals(identificadorCampo)) {
            valor = "" + this.getPrimerApellido();

        } else if ("2-12".equals(identificadorCampo)) {
            valor = "" + this.getSegundoApellido();

        } else if ("2-13".equals(identificadorCampo)) {
            valor = "" + this.getPrimerNombre();

        } else if ("2-14".equals(identificadorCampo)) {
            valor = "" + this.getSegundoNombre();

        } else if ("2-15".equals(identificadorCampo)) {
            valor = "" + this.ing;

        } else if ("2-16".equals(identificadorCampo)) {
            valor = "" + this.ret;

        } else if ("2-17".equals(identificadorCampo)) {
            valor = "" + this.tde;

        } else if ("2-18".equals(identificadorCampo)) {
            valor = "" + this.tae;
        } else if ("2-19".equals(identificadorCampo)) {
            valor = "" + this.tdp;
        } else if ("2-20".equals(identificadorCampo)) {
            valor = "" + this.tap;
        } else if ("2-21".equals(identificadorCampo)) {
            valor = "" + this.vsp;
        } else if ("2-22".equals(identificadorCampo)) {
            valor = "" + this.correcciones;
        } else if ("2-23".equals(identificadorCampo)) {
            valor = "" + this.vst;
        } else if ("2-24".equals(identificadorCampo)) {
            valor = "" + this.sln;
        } else if ("2-25".equals(identificadorCampo)) {
            valor = "" + this.ige;
        } else if ("2-26".equals(identificadorCampo)) {
            valor = "" + this.lma;
        } else if ("2-27".equals(identificadorCampo)) {
            valor = "" + this.vac;
        } else if ("2-28".equals(identificadorCampo)) {
            valor = "" + this.avp;
        } else if ("2-29".equals(identificadorCampo)) {
            valor = "" + this.vct;
        } else if ("2-30".equals(identificadorCampo)) {
            valor = "" + this.irp;
        } else if ("2-31".equals(identificadorCampo)) {
            valor = "" + this.getAfp();
        } else if ("2-32".equals(identificadorCampo)) {
            valor = "" + this.afpdst;
        } else if ("2-33".equals(identificadorCampo)) {
            valor = "" + this.getEps();
        } else if ("2-34".equals(identificadorCampo)) {
            valor = "" + this.epsdst;
        } else if ("2-35".equals(identificadorCampo)) {
            valor = "" + this.getCcf();
        } else if ("2-36".equals(identificadorCampo)) {
            valor = "" + this.diasAfp;
        } else if ("2-37".equals(identificadorCampo)) {
            valor = "" + this.diasEps;
        } else if ("2-38".equals(identificadorCampo)) {
            valor = "" + this.diasArp;
        } else if ("2-39".equals(identificadorCampo)) {
            valor = "" + this.diasccf;
        } else if ("2-40".equals(identificadorCampo)) {
            valor = "" + this.salarioBasico;
        } else if ("2-41".equals(identificadorCampo)) {
            valor = "" + this.salarioIntegral;
        } else if ("2-42".equals(identificadorCampo)) {
            valor = "" + this.ibcAfp;
        } else if ("2-43".equals(identificadorCampo)) {
            valor = "" + this.ibcEps;
        } else if ("2-44".equals(identificadorCampo)) {
            valor = "" + this.ibcArp;
        } else if ("2-45".equals(identificadorCampo)) {
            valor = "" + this.ibcCcf;
        } else if ("2-46".equals(identificadorCampo)) {
            valor = "" + this.tarifaAfp;
        } else if ("2-47".equals(identificadorCampo)) {
            valor = "" + this.getCotizacionObligatoriaAfp();
        } else if ("2-48".equals(identificadorCampo)) {
            valor = "" + this.getAporteVoluntarioAfiliadoAfp();
        } else if ("2-49".equals(identificadorCampo)) {
            valor = "" + this.getAporteVoluntarioAportanteAfp();
        } else if ("2-50".equals(identificadorCampo)) {
            valor = "" + this.totalCotizacionAFP;
        } else if ("2-50".equals(identificadorCampo)) {
            valor = "" + this.totalCotizacionAFP;
        } else if ("2-51".equals(identificadorCampo)) {
            valor = "" + this.getAportesFSPsolidaridad();
        } else if ("2-52".equals(identificadorCampo)) {
            valor = "" + this.getAportesFSPsubsistencia();
        } else if ("2-53".equals(identificadorCampo)) {
            valor = "" + this.valorNoRetenidoApteVoluntario;
        } else if ("2-54".equals(identificadorCampo)) {
            valor = "" + this.tarifaEps;
        } else if ("2-55".equals(identificadorCampo)) {
            valor = "" + this.getCotizacionObligatoriaEps();
        } else if ("2-56".equals(identificadorCampo)) {
            valor = "" + this.getValorUPCAdicional();
        } else if ("2-57".equals(identificadorCampo)) {
            valor = "" + this.autorizacionIncapacidadEG;
        } else if ("2-58".equals(identificadorCampo)) {
            valor = "" + this.valorIncapacidadEG;
        } else if ("2-59".equals(identificadorCampo)) {
            valor = "" + this.autorizacionLicMaternidad;
        } else if ("2-60".equals(identificadorCampo)) {
            valor = "" + this.valorLicMaternidad;
        } else if ("2-61".equals(identificadorCampo)) {
            valor = "" + this.tarifaArp;
        } else if ("2-62".equals(identificadorCampo)) {
            valor = "" + this.codigoCT;
        } else if ("2-63".equals(identificadorCampo)) {
            valor = "" + this.cotizacionObligatoriaArp;
        } else if ("2-64".equals(identificadorCampo)) {
            valor = "" + this.tarifaCCF;
        } else if ("2-65".equals(identificadorCampo)) {
            valor = "" + this.getAporteCCF();
        } else if ("2-66".equals(identificadorCampo)) {
            valor = "" + this.tarifaSENA;
        } else if ("2-67".equals(identificadorCampo)) {
            valor = "" + this.aporteSENA;
        } else if ("2-68".equals(identificadorCampo)) {
            valor = "" + this.tarifaICBF;
        } else if ("2-69".equals(identificadorCampo)) {
            valor = "" + this.aporteICBF;
        } else if ("2-70".equals(identificadorCampo)) {
            valor = "" + this.tarifaESAP;
        } else if ("2-71".equals(identificadorCampo)) {
            valor = "" + this.aporteESAP;
        } else if ("2-72".equals(identificadorCampo)) {
            valor = "" + this.tarifaMEN;
        } else if ("2-73".equals(identificadorCampo)) {
            valor = "" + this.aporteMEN;
        } else if ("2-3A".equals(identificadorCampo)) {
            valor = "" + this.tipoDocumentoBeneficiarioUPC;
        } else if ("2-4A".equals(identificadorCampo)) {
            valor = "" + this.numeroDocumentoBeneficiarioUPC;
        } else if ("2-74".equals(identificadorCampo)) {
            // The NUL character means no flag at all and becomes empty text; the usual space
            // default is written as a space.
            if (this.cotizanteExoneradoLey1607 == '\0') {
                valor = "";
            } else {
                valor = "" + this.cotizanteExoneradoLey1607;
            }
        } else if ("2-75".equals(identificadorCampo)) {
            valor = "" + codigoARLResolucion2087;
        } else if ("2-76".equals(identificadorCampo)) {
            valor = "" + claseRiesgoResolucion2087;
        } else if ("2-77".equals(identificadorCampo)) {
            valor = "" + indicadorTarifaPensiones;
        } else if ("2-78".equals(identificadorCampo)) {
            valor = convertFecha(fechaIngreso);
        } else if ("2-79".equals(identificadorCampo)) {
            valor = convertFecha(fechaRetiro);
        } else if ("2-80".equals(identificadorCampo)) {
            valor = convertFecha(fechaInicioVSP);
        } else if ("2-81".equals(identificadorCampo)) {
            valor = convertFecha(fechaInicioSLN);
        } else if ("2-82".equals(identificadorCampo)) {
            valor = convertFecha(fechaFinSLN);
        } else if ("2-83".equals(identificadorCampo)) {
            valor = convertFecha(fechaInicioIGE);
        } else if ("2-84".equals(identificadorCampo)) {
            valor = convertFecha(fechaFinIGE);
        } else if ("2-85".equals(identificadorCampo)) {
            valor = convertFecha(fechaInicioLMA);
        } else if ("2-86".equals(identificadorCampo)) {
            valor = convertFecha(fechaFinLMA);
        } else if ("2-87".equals(identificadorCampo)) {
            valor = convertFecha(fechaInicioVAC);
        } else if ("2-88".equals(identificadorCampo)) {
            valor = convertFecha(fechaFinVAC);
        } else if ("2-89".equals(identificadorCampo)) {
            valor = convertFecha(fechaInicioVCT);
        } else if ("2-90".equals(identificadorCampo)) {
            valor = convertFecha(fechaFinVCT);
        } else if ("2-91".equals(identificadorCampo)) {
            valor = convertFecha(fechaInicioIRL);
        } else if ("2-92".equals(identificadorCampo)) {
            valor = convertFecha(fechaFinIRL);
        } else if ("2-93".equals(identificadorCampo)) {
            valor = "" + ibcOtrosParafiscales;
        } else if ("2-94".equals(identificadorCampo)) {
            valor = "" + numeroHorasLaboradas;
        } else if ("2-95".equals(identificadorCampo)) {
            valor = convertFecha(fechaRadicacionExterior);
        }

        return valor;
    }

    /**
     * Formats with the shared pattern; a null date makes format throw, which is caught and turned
     * into empty text.
     */
    public String convertFecha(Date fecha) {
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

    public ArrayList<SelectItem> getLstSln() {
        return lstSln;
    }

    public void setLstSln(ArrayList<SelectItem> lstSln) {
        this.lstSln = lstSln;
    }

    public ArrayList<SelectItem> getLstIng() {
        return lstIng;
    }

    public void setLstIng(ArrayList<SelectItem> lstIng) {
        this.lstIng = lstIng;
    }

    public ArrayList<SelectItem> getLstVac() {
        return lstVac;
    }

    public void setLstVac(ArrayList<SelectItem> lstVac) {
        this.lstVac = lstVac;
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

    public ArrayList<SelectItem> getListaTipoCotizante() {
        return listaTipoCotizante;
    }

    public void setListaTipoCotizante(ArrayList<SelectItem> listaTipoCotizante) {
        this.listaTipoCotizante = listaTipoCotizante;
    }

    public ArrayList<SelectItem> getListaSubTipoCotizante() {
        return listaSubTipoCotizante;
    }

    public void setListaSubTipoCotizante(ArrayList<SelectItem> listaSubTipoCotizante) {
        this.listaSubTipoCotizante = listaSubTipoCotizante;
    }

    public ArrayList<SelectItem> getListaCorrecciones() {
        return listaCorrecciones;
    }

    public void setListaCorrecciones(ArrayList<SelectItem> listaCorrecciones) {
        this.listaCorrecciones = listaCorrecciones;
    }

    public ArrayList<SelectItem> getListaIRP() {
        return listaIRP;
    }

    public void setListaIRP(ArrayList<SelectItem> listaIRP) {
        this.listaIRP = listaIRP;
    }

    public ArrayList<SelectItem> getListaDiasCotizadosCCF() {
        return listaDiasCotizadosCCF;
    }

    public void setListaDiasCotizadosCCF(ArrayList<SelectItem> listaDiasCotizadosCCF) {
        this.listaDiasCotizadosCCF = listaDiasCotizadosCCF;
    }

    public ArrayList<SelectItem> getListaDiasCotizadosPension() {
        return listaDiasCotizadosPension;
    }

    public void setListaDiasCotizadosPension(ArrayList<SelectItem> listaDiasCotizadosPension) {
        this.listaDiasCotizadosPension = listaDiasCotizadosPension;
    }

    public ArrayList<SelectItem> getListaDiasCotizadosSalud() {
        return listaDiasCotizadosSalud;
    }

    public void setListaDiasCotizadosSalud(ArrayList<SelectItem> listaDiasCotizadosSalud) {
        this.listaDiasCotizadosSalud = listaDiasCotizadosSalud;
    }

    public ArrayList<SelectItem> getListaDiasCotizadosArp() {
        return listaDiasCotizadosArp;
    }

    public void setListaDiasCotizadosArp(ArrayList<SelectItem> listaDiasCotizadosArp) {
        this.listaDiasCotizadosArp = listaDiasCotizadosArp;
    }

    public ArrayList<SelectItem> getListaEPSPerteneceAfiliado() {
        return listaEPSPerteneceAfiliado;
    }

    public void setListaEPSPerteneceAfiliado(ArrayList<SelectItem> listaEPSPerteneceAfiliado) {
        this.listaEPSPerteneceAfiliado = listaEPSPerteneceAfiliado;
    }

    public ArrayList<SelectItem> getListaAFPPerteneceAfiliado() {
        return listaAFPPerteneceAfiliado;
    }

    public void setListaAFPPerteneceAfiliado(ArrayList<SelectItem> listaAFPPerteneceAfiliado) {
        this.listaAFPPerteneceAfiliado = listaAFPPerteneceAfiliado;
    }

    public ArrayList<SelectItem> getListaCCFPerteneceAfiliado() {
        return listaCCFPerteneceAfiliado;
    }

    public void setListaCCFPerteneceAfiliado(ArrayList<SelectItem> listaCCFPerteneceAfiliado) {
        this.listaCCFPerteneceAfiliado = listaCCFPerteneceAfiliado;
    }

    public ArrayList<SelectItem> getListaEPSTrasladoAfiliado() {
        return listaEPSTrasladoAfiliado;
    }

    public void setListaEPSTrasladoAfiliado(ArrayList<SelectItem> listaEPSTrasladoAfiliado) {
        this.listaEPSTrasladoAfiliado = listaEPSTrasladoAfiliado;
    }

    public ArrayList<SelectItem> getListaAFPTrasladoAfiliado() {
        return listaAFPTrasladoAfiliado;
    }

    public void setListaAFPTrasladoAfiliado(ArrayList<SelectItem> listaAFPTrasladoAfiliado) {
        this.listaAFPTrasladoAfiliado = listaAFPTrasladoAfiliado;
    }

    public ArrayList<SelectItem> getListaTipoDoc() {
        return listaTipoDoc;
    }

    public void setListaTipoDoc(ArrayList<SelectItem> listaTipoDoc) {
        this.listaTipoDoc = listaTipoDoc;
    }

    public ArrayList<String> getListaMensajes() {
        return listaMensajes;
    }

    public void setListaMensajes(ArrayList<String> listaMensajes) {
        this.listaMensajes = listaMensajes;
    }

    public ArrayList<SelectItem> getListaARL() {
        return listaARL;
    }

    public void setListaARL(ArrayList<SelectItem> listaARL) {
        this.listaARL = listaARL;
    }

    public ArrayList<SelectItem> getListaClaseRiesgo() {
        return listaClaseRiesgo;
    }

    public void setListaClaseRiesgo(ArrayList<SelectItem> listaClaseRiesgo) {
        this.listaClaseRiesgo = listaClaseRiesgo;
    }

    public ArrayList<SelectItem> getListaTarifaPension() {
        return listaTarifaPension;
    }

    public void setListaTarifaPension(ArrayList<SelectItem> listaTarifaPension) {
        this.listaTarifaPension = listaTarifaPension;
    }

    public ArrayList<SelectItem> getListaExoParafSalud() {
        return listaExoParafSalud;
    }

    public void setListaExoParafSalud(ArrayList<SelectItem> listaExoParafSalud) {
        this.listaExoParafSalud = listaExoParafSalud;
    }

    /**
     * String bridge for the form: the char as one-character text, and on write the first character
     * of a non-empty value; null or empty input keeps the current value.
     */
    public String getsCorrecion() {
        return this.getCorrecciones() + "";
    }

    public void setsCorrecion(String sCorrecion) {
        if (sCorrecion != null && !sCorrecion.equals("")) {
            this.setCorrecciones(sCorrecion.charAt(0));
        }
    }

    /**
     * The boolean setters below all write X for true and a space for false, so a vacation L can
     * only be set through the char or String setters.
     */
    public void setIge(boolean ige) {
        this.setIge(ige ? 'X' : ' ');
    }

    public void setVct(boolean vct) {
        this.setVct(vct ? 'X' : ' ');
    }

    public void setTde(boolean tde) {
        this.setTde(tde ? 'X' : ' ');
    }

    public void setTae(boolean tae) {
        this.setTae(tae ? 'X' : ' ');
    }

    public void setTdp(boolean tdp) {
        this.setTdp(tdp ? 'X' : ' ');
    }

    public void setLma(boolean lma) {
        this.setLma(lma ? 'X' : ' ');
    }

    public void setVac(boolean vac) {
        this.setVac(vac ? 'X' : ' ');
    }

    public void setTap(boolean tap) {
        this.setTap(tap ? 'X' : ' ');
    }

    public void setIng(boolean ing) {
        this.setIng(ing ? 'X' : ' ');
    }

    public void setAvp(boolean avp) {
        this.setAvp(avp ? 'X' : ' ');
    }

    public void setVsp(boolean vsp) {
        this.setVsp(vsp ? 'X' : ' ');
    }

    public void setVst(boolean vst) {
        this.setVst(vst ? 'X' : ' ');
    }

    /**
     * String view of SLN; its setter clears the flag to a space on null or empty input, unlike
     * setsCorrecion, which keeps the old value.
     */
    public String getsSLN() {
        return this.getSln() + "";
    }

    public void setsSLN(String sSLN) {
        this.setSln(sSLN != null && !sSLN.equals("") ? sSLN.charAt(0) : ' ');
    }

    /**
     * Null or empty text leaves the municipio unchanged, and text that is only spaces sets 0.
     * Otherwise the untrimmed text is parsed, padded with %03d and parsed again, which gives the
     * same number: 5 becomes 005 and then 5. Text with spaces around the digits or with letters
     * throws NumberFormatException.
     */
    public void setsMunicipio(String sMunicipio) {
        if (sMunicipio != null && !sMunicipio.equals("")) {
            this.setMunicipio(Integer.parseInt(String.format("%03d",
                    (sMunicipio != null && sMunicipio.trim().length() != 0) ? Integer.parseInt(sMunicipio) : 0)));
        }
    }

    /**
     * isExt and isRe are aliases for the two X checks above, for form binding.
     */
    public boolean isExt() {
        return this.isExtranjeroNoObligadoCotizar();
    }

    /**
     * false stores empty text, not a space, so field 2-7 then holds nothing; setRe below does the
     * same for field 2-8.
     */
    public void setExt(boolean ext) {
        this.setExtranjeroNoObligadoCotizar(ext ? "X" : "");
    }

    public boolean isRe() {
        return this.isColombianoResideExterior();
    }

    public void setRe(boolean re) {
        this.setColombianoResideExterior(re ? "X" : "");
    }

    public String getsRet() {
        return this.getRet() + "";
    }

    /**
     * Any first character is accepted, so P, R, C or X can be set from the form; null or empty
     * input clears the flag to a space. setsIng and setsVac follow the same rule.
     */
    public void setsRet(String sRet) {
        this.setRet(sRet != null && !sRet.equals("") ? sRet.charAt(0) : ' ');
    }

    /**
     * The beneficiary fields are shown only for cotizante type 40.
     */
    public boolean isMostrarBeneficiarioUPCAdicional() {
        return this.getTipoCotizante() == 40;
    }

    /**
     * Alias that reads and writes the same 1607 exoneration flag.
     */
    public void setExoParafSalud(char exoParafSalud) {
        this.setCotizanteExoneradoLey1607(exoParafSalud);
    }

    public char getExoParafSalud() {
        return this.getCotizanteExoneradoLey1607();
    }

    /**
     * Reading through the getter runs the risk-class parse check on every read, and writing goes
     * through the checked setter, which stores null as empty text.
     */
    public String getsClasesRiesgo() {
        return this.getClaseRiesgoResolucion2087() + "";
    }

    public void setsClasesRiesgo(String sClasesRiesgo) {
        this.setClaseRiesgoResolucion2087(sClasesRiesgo);
    }

    public String getsIrp() {
        return this.getIrp() + "";
    }

    /**
     * Empty or null input keeps the current value; anything else must be a plain integer, or
     * Integer.parseInt throws NumberFormatException.
     */
    public void setsIrp(String sIrp) {
        if (sIrp != null && !sIrp.equals("")) {
            this.setIrp(Integer.parseInt(sIrp));
        }
    }

    public String getsIng() {
        return this.getIng() + "";
    }

    public void setsIng(String sIng) {
        this.setIng(sIng != null && !sIng.equals("") ? sIng.charAt(0) : ' ');
    }

    public String getsVac() {
        return this.getVac() + "";
    }

    public void setsVac(String sVac) {
        this.setVac(sVac != null && !sVac.equals("") ? sVac.charAt(0) : ' ');
    }

    /**
     * True when at least one entry of the inherited lstErrores is marked corregible; a null or
     * empty list gives false. The loop visits every error even after a match.
     */
    public boolean evaluaCorregible() {
        boolean rta = false;

        if (lstErrores != null && lstErrores.size() > 0) {

            for (ErrorTO error : lstErrores) {
                if (error.getDetalleError() != null) {
                    error.getDetalleError().equals("");
                }
                if (error.isCorregible()) {
                    rta = true;
                }
            }
            return rta;
        }
        return rta;
    }

    /**
     * Allowed rates come from getValoresPosibles keyed by the rate's field identifier; the five
     * methods below use 2-64, 2-70, 2-72, 2-66 and 2-61, while the health list is set directly.
     */
    public ArrayList<String> getListaTarifaICBF() {
        return getValoresPosibles().get("2-68");
    }

    public ArrayList<String> getListaTarifaCCF() {
        return getValoresPosibles().get("2-64");
    }

    public ArrayList<String> getListaTarifaESAP() {
        return getValoresPosibles().get("2-70");
    }

    public ArrayList<String> getListaTarifaMEN() {
        return getValoresPosibles().get("2-72");
    }

    public ArrayList<String> getListaTarifaSena() {
        return getValoresPosibles().get("2-66");
    }

    public ArrayList<String> getListaTarifaRiesgo() {
        return getValoresPosibles().get("2-61");
    }

    /**
     * Not derived from getValoresPosibles; it stays null until setListaTarifaSalud is called.
     */
    public ArrayList<String> getListaTarifaSalud() {
        return listaTarifaSalud;
    }

    public void setListaTarifaSalud(ArrayList<String> listaTarifaSalud) {
        this.listaTarifaSalud = listaTarifaSalud;
    }

    public void cancelar() {
        evaluaCorregible();
    }

    public String getsDiasCotizadosPension() {
        return this.getDiasAfp() + "";
    }

    /**
     * Empty or null input keeps the current days; other text must be a plain integer or parsing
     * throws. The health, ARP and CCF day setters below follow the same rule.
     */
    public void setsDiasCotizadosPension(String sDiasCotizadosPension) {
        if (sDiasCotizadosPension != null && !sDiasCotizadosPension.equals("")) {
            this.setDiasAfp(Integer.parseInt(sDiasCotizadosPension));
        }
    }

    public String getsDiasCotizadosSalud() {
        return this.getDiasEps() + "";
    }

    public void setsDiasCotizadosSalud(String sDiasCotizadosSalud) {
        if (sDiasCotizadosSalud != null && !sDiasCotizadosSalud.equals("")) {
            this.setDiasEps(Integer.parseInt(sDiasCotizadosSalud));
        }
    }

    public String getsDiasCotizadosArp() {
        return this.getDiasArp() + "";
    }

    public void setsDiasCotizadosArp(String sDiasCotizadosArp) {
        if (sDiasCotizadosArp != null && !sDiasCotizadosArp.equals("")) {
            this.setDiasArp(Integer.parseInt(sDiasCotizadosArp));
        }
    }

    public String getsDiasCotizadosCCF() {
        return this.getDiasCcf() + "";
    }

    public void setsDiasCotizadosCCF(String sDiasCotizadosCCF) {
        if (sDiasCotizadosCCF != null && !sDiasCotizadosCCF.equals("")) {
            this.setDiasccf(Integer.parseInt(sDiasCotizadosCCF));
        }
    }

    /**
     * Applies one edited value to the field named by its identifier, parsing numbers with the
     * inherited parseIntSinError and parseDoubleSinErrores. Unlike asignarCampos, text is stored
     * untrimmed and a pension, health or CCF code of 0 is kept. Identifiers after 2-76, such as
     * the dates, change nothing, nor does a null identifier. The result is always null.
     */
    public String guardaCambioActual(String identificador, String valor) {
        if (identificador != null) {
            if ("2-2".equals(identificador)) {
                this.setConsecutivo(this.parseIntSinError(valor, CodigoError.CONSECUTIVO_1, "2-2"));

            } else if ("2-3".equals(identificador)) {
                this.setTipoDocumento(valor);

            } else if ("2-4".equals(identificador)) {
                this.setNumeroDocumento(valor);

            } else if ("2-5".equals(identificador)) {
                this.setTipoCotizante(this.parseIntSinError(valor, CodigoError.TIPO_COTIZANTE_1, "2-5"));

            } else if ("2-6".equals(identificador)) {
                this.setSubTipoCotizante(this.parseIntSinError(valor, CodigoError.SUB_TIPO_COTIZANTE_1, "2-6"));

            } else if ("2-7".equals(identificador)) {
                this.setExtranjeroNoObligadoCotizar(valor);

            } else if ("2-8".equals(identificador)) {
                this.setColombianoResideExterior(valor);

            } else if ("2-9".equals(identificador)) {
                this.setDepartamento(valor);

            } else if ("2-10".equals(identificador)) {
                this.setMunicipio(this.parseIntSinError(valor, CodigoError.MUNICIPIO_1, "2-10"));

            } else if ("2-11".equals(identificador)) {
                this.setPrimerApellido(valor);

            } else if ("2-12".equals(identificador)) {
                this.setSegundoApellido(valor);

            } else if ("2-13".equals(identificador)) {
                this.setPrimerNombre(valor);

            } else if ("2-14".equals(identificador)) {
                this.setSegundoNombre(valor);

            } else if ("2-15".equals(identificador)) {
                // Each flag keeps the first character of the edit, or a space for empty text; a
                // null value throws NullPointerException here and in the other flag branches.
                this.setIng(valor.length() > 0 ? valor.charAt(0) : ' ');

            } else if ("2-16".equals(identificador)) {
                this.setRet(valor.length() > 0 ? valor.charAt(0) : ' ');

            } else if ("2-17".equals(identificador)) {
                this.setTde(valor.length() > 0 ? valor.charAt(0) : ' ');

            } else if ("2-18".equals(identificador)) {
                this.setTae(valor.length() > 0 ? valor.charAt(0) : ' ');

            } else if ("2-19".equals(identificador)) {
                this.setTdp(valor.length() > 0 ? valor.charAt(0) : ' ');

            } else if ("2-20".equals(identificador)) {
                this.setTap(valor.length() > 0 ? valor.charAt(0) : ' ');

            } else if ("2-21".equals(identificador)) {
                this.setVsp(valor.length() > 0 ? valor.charAt(0) : ' ');

            } else if ("2-22".equals(identificador)) {
                this.setCorrecciones(valor.length() > 0 ? valor.charAt(0) : ' ');

            } else if ("2-23".equals(identificador)) {
                this.setVst(valor.length() > 0 ? valor.charAt(0) : ' ');

            } else if ("2-24".equals(identificador)) {
                this.setSln(valor.length() > 0 ? valor.charAt(0) : ' ');

            } else if ("2-25".equals(identificador)) {
                this.setIge(valor.length() > 0 ? valor.charAt(0) : ' ');

            } else if ("2-26".equals(identificador)) {
                this.setLma(valor.length() > 0 ? valor.charAt(0) : ' ');

            } else if ("2-27".equals(identificador)) {
                this.setVac(valor.length() > 0 ? valor.charAt(0) : ' ');
            } else if ("2-28".equals(identificador)) {
                this.setAvp(valor.length() > 0 ? valor.charAt(0) : ' ');

            } else if ("2-29".equals(identificador)) {
                this.setVct(valor.length() > 0 ? valor.charAt(0) : ' ');

            } else if ("2-30".equals(identificador)) {
                this.setIrp(this.parseIntSinError(valor, CodigoError.NOVEDAD_IRP_1, "2-30"));

            } else if ("2-31".equals(identificador)) {
                this.setAfp(valor);

            } else if ("2-32".equals(identificador)) {
                this.setAfpdst(valor);

            } else if ("2-33".equals(identificador)) {
                this.setEps(valor);

            } else if ("2-34".equals(identificador)) {
                this.setEpsdst(valor);

            } else if ("2-35".equals(identificador)) {
                this.setCcf(valor);

            } else if ("2-36".equals(identificador)) {
                this.setDiasAfp(this.parseIntSinError(valor, CodigoError.DIAS_PENSION_1, "2-36"));

            } else if ("2-37".equals(identificador)) {
                this.setDiasEps(this.parseIntSinError(valor, CodigoError.DIAS_SALUD_1, "2-37"));

            } else if ("2-38".equals(identificador)) {
                this.setDiasArp(this.parseIntSinError(valor, CodigoError.DIAS_RIESGOS_1, "2-38"));

            } else if ("2-39".equals(identificador)) {
                this.setDiasccf(this.parseIntSinError(valor, CodigoError.DIAS_CAJAS_1, "2-39"));

            } else if ("2-40".equals(identificador)) {
                this.setSalarioBasico(this.parseIntSinError(valor, CodigoError.SALARIO_BASICO_1, "2-40"));

            } else if ("2-41".equals(identificador)) {
                this.setSalarioIntegral(valor);

            } else if ("2-42".equals(identificador)) {
                this.setIbcAfp(this.parseIntSinError(valor, CodigoError.IBC_PENSION_1, "2-42"));

            } else if ("2-43".equals(identificador)) {
                this.setIbcEps(this.parseIntSinError(valor, CodigoError.IBC_SALUD_1, "2-43"));

            } else if ("2-44".equals(identificador)) {
                this.setIbcArp(this.parseIntSinError(valor, CodigoError.IBC_RIESGOS_1, "2-44"));

            } else if ("2-45".equals(identificador)) {
                this.setIbcCcf(this.parseIntSinError(valor, CodigoError.IBC_CAJAS_1, "2-45"));

            } else if ("2-46".equals(identificador)) {
                this.setTarifaAfp(this.parseDoubleSinErrores(valor, CodigoError.TARIFA_PENSION_1, "2-46"));

            } else if ("2-47".equals(identificador)) {
                this.setCotizacionObligatoriaAfp(this.parseIntSinError(valor, CodigoError.COTIZACION_PENSION_1, "2-47"));

            } else if ("2-48".equals(identificador)) {
                this.setAporteVoluntarioAfiliadoAfp(this.parseIntSinError(valor, CodigoError.APORTE_VOL_AFILIADO_1,
                        "2-48"));

            } else if ("2-49".equals(identificador)) {
                this.setAporteVoluntarioAportanteAfp(this.parseIntSinError(valor, CodigoError.APORTE_VOL_APORTANTE_1,
                        "2-49"));

            } else if ("2-50".equals(identificador)) {
                this.setTotalCotizacionAFP(this.parseIntSinError(valor, CodigoError.TOTAL_PENSION_1, "2-50"));

            } else if ("2-51".equals(identificador)) {
                this.setAportesFSPsolidaridad(this.parseIntSinError(valor, CodigoError.FONDO_SOLIDARIDAD_1, "2-51"));

            } else if ("2-52".equals(identificador)) {
                this.setAportesFSPsubsistencia(this.parseIntSinError(valor, CodigoError.FONDO_SUBSISTENCIA_1, "2-52"));

            } else if ("2-53".equals(identificador)) {
                this.setValorNoRetenidoApteVoluntario(this.parseIntSinError(valor,
                        CodigoError.NO_RETENIDO_APORTES_VOLUNTARIOS_1, "2-53"));

            } else if ("2-54".equals(identificador)) {
                this.setTarifaEps(this.parseDoubleSinErrores(valor, CodigoError.TARIFA_SALUD_1, "2-54"));

            } else if ("2-55".equals(identificador)) {
                this.setCotizacionObligatoriaEps(this.parseIntSinError(valor, CodigoError.COTIZACION_SALUD_1, "2-55"));

            } else if ("2-56".equals(identificador)) {
                // Only the additional UPC value is trimmed before parsing.
                this.setValorUPCAdicional(this.parseIntSinError(valor.trim(), CodigoError.UPC_ADICIONAL_1, "2-56"));

            } else if ("2-57".equals(identificador)) {
                this.setAutorizacionIncapacidadEG(valor);

            } else if ("2-58".equals(identificador)) {
                this.setValorIncapacidadEG(this.parseIntSinError(valor, CodigoError.VALOR_IGE_2, "2-58"));

            } else if ("2-59".equals(identificador)) {
                this.setAutorizacionLicMaternidad(valor);

            } else if ("2-60".equals(identificador)) {
                this.setValorLicMaternidad(this.parseIntSinError(valor, CodigoError.VALOR_LMA_2, "2-60"));

            } else if ("2-61".equals(identificador)) {
                this.setTarifaArp(this.parseDoubleSinErrores(valor, CodigoError.TARIFA_RIESGOS_1, "2-61"));

            } else if ("2-62".equals(identificador)) {
                this.setCodigoCT(this.parseIntSinError(valor, CodigoError.CENTRO_TRABAJO_1, "2-62"));

            } else if ("2-63".equals(identificador)) {
                this.setCotizacionObligatoriaArp(this.parseIntSinError(valor, CodigoError.COTIZACION_RIESGOS_1, "2-63"));

            } else if ("2-64".equals(identificador)) {
                this.setTarifaCCF(this.parseDoubleSinErrores(valor, CodigoError.TARIFA_CCF_1, "2-64"));
            } else if ("2-65".equals(identificador)) {
                this.setAporteCCF(this.parseIntSinError(valor, CodigoError.APORTE_CCF_1, "2-65"));

            } else if ("2-66".equals(identificador)) {
                this.setTarifaSENA(this.parseDoubleSinErrores(valor, CodigoError.TARIFA_SENA_1, "2-66"));

            } else if ("2-67".equals(identificador)) {
                this.setAporteSENA(this.parseIntSinError(valor, CodigoError.APORTE_SENA_1, "2-67"));

            } else if ("2-68".equals(identificador)) {
                this.setTarifaICBF(this.parseDoubleSinErrores(valor, CodigoError.TARIFA_ICBF_1, "2-68"));

            } else if ("2-69".equals(identificador)) {
                this.setAporteICBF(this.parseIntSinError(valor, CodigoError.APORTE_ICBF_1, "2-69"));

            } else if ("2-70".equals(identificador)) {
                this.setTarifaESAP(this.parseDoubleSinErrores(valor, CodigoError.TARIFA_ESAP_1, "2-70"));

            } else if ("2-71".equals(identificador)) {
                this.setAporteESAP(this.parseIntSinError(valor, CodigoError.APORTE_ESAP_1, "2-71"));

            } else if ("2-72".equals(identificador)) {
                this.setTarifaMEN(this.parseDoubleSinErrores(valor, CodigoError.TARIFA_MINISTERIO_1, "2-72"));

            } else if ("2-73".equals(identificador)) {
                this.setAporteMEN(this.parseIntSinError(valor, CodigoError.APORTE_MINISTERIO_1, "2-73"));

            } else if ("2-3A".equals(identificador)) {
                this.setTipoDocumentoBeneficiarioUPC(valor);

            } else if ("2-4A".equals(identificador)) {
                this.setNumeroDocumentoBeneficiarioUPC(valor);

            } else if ("2-74".equals(identificador)) {
                this.setCotizanteExoneradoLey1607(valor.length() > 0 ? valor.charAt(0) : ' ');
            } else if ("2-75".equals(identificador)) {
                this.setCodigoARLResolucion2087(valor);

            } else if ("2-76".equals(identificador)) {
                this.setClaseRiesgoResolucion2087(valor);
            }
        }

        return null;
    }

    /**
     * Returns true when any required field is missing: document type and number, first surname,
     * first name, a non-zero cotizante type, and location. A resident abroad needs department and
     * municipio only when a CCF code other than SINCCF is present; anyone else needs a department,
     * and municipio zero is accepted for them. Example: a resident abroad with CCF SINCCF and no
     * department passes.
     */
    public boolean errorCamposDiligenciados() {
        boolean errorCampo = false;

        if ((this.getTipoDocumento() == null) || (this.getTipoDocumento().equals(""))) {
            errorCampo = true;
        }
        if ((this.getNumeroDocumento() == null) || (this.getNumeroDocumento().equals(""))) {
            errorCampo = true;
        }
        if ((this.getPrimerApellido() == null) || (this.getPrimerApellido().equals(""))) {
            errorCampo = true;
        }
        if ((this.getPrimerNombre() == null) || (this.getPrimerNombre().equals(""))) {
            errorCampo = true;
        }
        if (this.getTipoCotizante() == 0) {
            errorCampo = true;
        }
        if (!this.isRe()) {
            if ((this.getDepartamento() == null) || (this.getDepartamento().equals(""))) {
                errorCampo = true;
            }
        } else {
            if (!this.getCcf().trim().isEmpty() && !this.getCcf().equals("SINCCF")) {
                if ((this.getDepartamento() == null) || (this.getDepartamento().equals(""))) {
                    errorCampo = true;
                }
                if (this.getMunicipio() == 0) {
                    errorCampo = true;
                }
            }
        }
        return errorCampo;
    }

    /**
     * Builds the copy by parsing this line's toString output with the same TipoRegistro rather
     * than copying fields, so only what getValorCampo can write survives; bdua data, option lists,
     * conditions and flags such as lineaDividida start fresh. With a null tipoRegistro, toString
     * returns N/A and parsing then throws NullPointerException when it reads the field map.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        LineaRegistroTipo2 rta = new LineaRegistroTipo2(this.getTipoRegistro(), this.toString(), this.indiceLinea);
        rta.setTipo(this.getTipo());
        rta.tipoCandidato = this.getTipoCandidato();
        rta.getLstErrores();
        rta.setCotizante(this.getCotizante());
        // Overwrites the infoBasica the parsing constructor derived from the document, keeping the
        // original's value.
        rta.setInfoBasica(this.getInfoBasica());
        rta.setLineaConDiferencias(this.isLineaConDiferencias());
        rta.setTipoRegistro(this.getTipoRegistro());

        return rta;
    }

    /**
     * Builds a fresh NovedadesTO only when one of ige, ing, irp, lma, sln, vac, vct, vsp, ret or
     * vst is active; tde, tae, tdp, tap and avp alone do not trigger it. Otherwise the previous
     * summary, null on a new line, is kept, so clearing every flag and calling this again does not
     * remove an older summary.
     */
    public void llenarNovedades() {
        boolean errorNovedad = false;

        if (this.isIge() || this.isIng() || this.getIrp() > 0 || this.isLma() || this.isSLN() || this.isVac()
                || this.isVct() || this.isVsp() || this.isRet() || this.isVst()) {
            novedades = new NovedadesTO();
            novedades.setIge(this.isIge());
            novedades.setIng(this.isIng());
            novedades.setIrl(this.getIrp() > 0);
            novedades.setLma(this.isLma());
            novedades.setSln(this.isSLN());
            novedades.setVac(this.isVac());
            novedades.setVct(this.isVct());
            novedades.setVst(this.isVst());
            novedades.setVsp(this.isVsp());
            novedades.setRet(this.isRet());

            novedades.setFechaInicioIge(fechaInicioIGE);
            novedades.setFechaFinIge(fechaFinIGE);
            novedades.setFechaInicioIrl(fechaInicioIRL);
            novedades.setFechaFinIrl(fechaFinIRL);
            novedades.setFechaInicioLma(fechaInicioLMA);
            novedades.setFechaFinLma(fechaFinLMA);
            novedades.setFechaInicioSln(fechaInicioSLN);
            novedades.setFechaFinSln(fechaFinSLN);
            novedades.setFechaInicioVac(fechaInicioVAC);
            novedades.setFechaFinVac(fechaFinVAC);
            novedades.setFechaInicioVct(fechaInicioVCT);
            novedades.setFechaFinVct(fechaFinVCT);
            // The VSP entry has a single date, taken from the VSP start date; the sequence copied
            // just below is consecutivo, not secuencia.
            novedades.setFechaVsp(fechaInicioVSP);
            novedades.setFechaIng(fechaIngreso);
            novedades.setFechaRet(fechaRetiro);
            novedades.setSecuencia(this.consecutivo);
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

    public String getIndicadorTarifaPensiones() {
        return indicadorTarifaPensiones;
    }

    public void setIndicadorTarifaPensiones(String indicadorTarifaPensiones) {
        this.indicadorTarifaPensiones = indicadorTarifaPensiones;
    }

    public ArrayList<SelectItem> getListaIndicadorTarifaPen() {
        return listaIndicadorTarifaPen;
    }

    public void setListaIndicadorTarifaPen(ArrayList<SelectItem> listaIndicadorTarifaPen) {
        this.listaIndicadorTarifaPen = listaIndicadorTarifaPen;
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

    public Date getFechaInicioSLN() {
        return fechaInicioSLN;
    }

    public void setFechaInicioSLN(Date fechaInicioSLN) {
        this.fechaInicioSLN = fechaInicioSLN;
    }

    public Date getFechaFinSLN() {
        return fechaFinSLN;
    }

    public void setFechaFinSLN(Date fechaFinSLN) {
        this.fechaFinSLN = fechaFinSLN;
    }

    public Date getFechaInicioIGE() {
        return fechaInicioIGE;
    }

    public void setFechaInicioIGE(Date fechaInicioIGE) {
        this.fechaInicioIGE = fechaInicioIGE;
    }

    public Date getFechaFinIGE() {
        return fechaFinIGE;
    }

    public void setFechaFinIGE(Date fechaFinIGE) {
        this.fechaFinIGE = fechaFinIGE;
    }

    public Date getFechaInicioLMA() {
        return fechaInicioLMA;
    }

    public void setFechaInicioLMA(Date fechaInicioLMA) {
        this.fechaInicioLMA = fechaInicioLMA;
    }

    public Date getFechaFinLMA() {
        return fechaFinLMA;
    }

    public void setFechaFinLMA(Date fechaFinLMA) {
        this.fechaFinLMA = fechaFinLMA;
    }

    public Date getFechaInicioVAC() {
        return fechaInicioVAC;
    }

    public void setFechaInicioVAC(Date fechaInicioVAC) {
        this.fechaInicioVAC = fechaInicioVAC;
    }

    public Date getFechaFinVAC() {
        return fechaFinVAC;
    }

    public void setFechaFinVAC(Date fechaFinVAC) {
        this.fechaFinVAC = fechaFinVAC;
    }

    public Date getFechaInicioVCT() {
        return fechaInicioVCT;
    }

    public void setFechaInicioVCT(Date fechaInicioVCT) {
        this.fechaInicioVCT = fechaInicioVCT;
    }

    public Date getFechaFinVCT() {
        return fechaFinVCT;
    }

    public void setFechaFinVCT(Date fechaFinVCT) {
        this.fechaFinVCT = fechaFinVCT;
    }

    public Date getFechaInicioIRL() {
        return fechaInicioIRL;
    }

    public void setFechaInicioIRL(Date fechaInicioIRL) {
        this.fechaInicioIRL = fechaInicioIRL;
    }

    public Date getFechaFinIRL() {
        return fechaFinIRL;
    }

    public void setFechaFinIRL(Date fechaFinIRL) {
        this.fechaFinIRL = fechaFinIRL;
    }

    public long getIbcOtrosParafiscales() {
        return ibcOtrosParafiscales;
    }

    public void setIbcOtrosParafiscales(long ibcOtrosParafiscales) {
        this.ibcOtrosParafiscales = ibcOtrosParafiscales;
    }

    public int getNumeroHorasLaboradas() {
        return numeroHorasLaboradas;
    }

    public void setNumeroHorasLaboradas(int numeroHorasLaboradas) {
        this.numeroHorasLaboradas = numeroHorasLaboradas;
    }

    public int getDiasccf() {
        return diasccf;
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

    public boolean isFechaRadicacionExteriorDisabled() {
        return false;

    }

    public void setFechaRadicacionExteriorDisabled(boolean fechaRadicacionExteriorDisabled) {
        this.fechaRadicacionExteriorDisabled = fechaRadicacionExteriorDisabled;
    }

    public boolean isValidacion5858() {
        return validacion5858;
    }

    public void setValidacion5858(boolean validacion5858) {
        this.validacion5858 = validacion5858;
    }

    public long getBduaLiquidacionUpc() {
        return bduaLiquidacionUpc;
    }

    public void setBduaLiquidacionUpc(long bduaLiquidacionUpc) {
        this.bduaLiquidacionUpc = bduaLiquidacionUpc;
    }

    public boolean isIngR() {
        if (this.getIng() == 'R') {
            return true;
        }
        return false;
    }

    public boolean isIngC() {
        if (this.getIng() == 'C') {
            return true;
        }
        return false;
    }

    public boolean isIngRLineaA() {
        return ingRLineaA;
    }

    public void setIngRLineaA(boolean ingRLineaA) {
        this.ingRLineaA = ingRLineaA;
    }

    public boolean isIngCLineaA() {
        return ingCLineaA;
    }

    public void setIngCLineaA(boolean ingCLineaA) {
        this.ingCLineaA = ingCLineaA;
    }

    public boolean isIngXLineaA() {
        return ingXLineaA;
    }

    public void setIngXLineaA(boolean ingXLineaA) {
        this.ingXLineaA = ingXLineaA;
    }

    public boolean isRetRLineaA() {
        return retRLineaA;
    }

    public void setRetRLineaA(boolean retRLineaA) {
        this.retRLineaA = retRLineaA;
    }

    public boolean isRetCLineaA() {
        return retCLineaA;
    }

    public void setRetCLineaA(boolean retCLineaA) {
        this.retCLineaA = retCLineaA;
    }

    public boolean isRetXLineaA() {
        return retXLineaA;
    }

    public void setRetXLineaA(boolean retXLineaA) {
        this.retXLineaA = retXLineaA;
    }

    public boolean isRetPLineaA() {
        return retPLineaA;
    }

    public void setRetPLineaA(boolean retPLineaA) {
        this.retPLineaA = retPLineaA;
    }

    /**
     * Any positive irp counts as IRL; zero or a negative value does not.
     */
    public boolean isIrl() {
        return this.getIrp() > 0;
    }

    /**
     * True when IGE, LMA or IRL is active; vacation and SLN are not counted as absence here.
     */
    public boolean tieneNovedadAusentismo() {

        if (!this.isIge() && !this.isLma() && !this.isIrl()) {
            return false;
        }
        return true;
    }

    /**
     * Only cotizante types found in neither collection that ValidadorCotizanteSubsistema returns
     * can have an ARL-affecting novelty; for them IGE, LMA, IRL, vacation X or L, or SLN gives
     * true. Example: a type in the independents collection with vac X gives false.
     */
    public boolean novedadAfectaAporteARL() {

        if (!ValidadorCotizanteSubsistema.getCotizantesIndependientes().contains(this.getTipoCotizante())
                && !ValidadorCotizanteSubsistema.getCotizantesDependienteNovedadInfo().contains(this.getTipoCotizante())) {
            if (this.isIge() || this.isLma() || this.isIrl() || this.isVac() || this.isSLN()) {
                return true;
            }
        }
        return false;
    }

    /**
     * IGE, LMA, IRL or SLN always count; vacation counts only when the CCF base is zero. Example:
     * with no other novelty, vac L and a CCF base of 900,000 give false, while a base of 0 gives
     * true.
     */
    public boolean novedadAfectaAporteCCF() {
        if (this.isIge() || this.isLma() || this.isIrl() || this.isSLN() || (this.isVac() && this.ibcCcf == 0)) {
            return true;
        }
        return false;
    }


    /**
     * Stricter than isVac: an L does not count.
     */
    public boolean isVacX() {
        if (this.getVac() == 'X') {
            return true;
        }
        return false;
    }

    /**
     * Only a retirement marked P counts; X, R or C retirements give false.
     */
    public boolean novedadAfectaAporteAFP() {
        if (this.isRetP()) {
            return true;
        }
        return false;
    }

    public boolean isAplicaEliminacion() {
        return aplicaEliminacion;
    }

    public void setAplicaEliminacion(boolean aplicaEliminacion) {
        this.aplicaEliminacion = aplicaEliminacion;
    }

}
