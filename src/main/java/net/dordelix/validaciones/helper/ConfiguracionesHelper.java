/*
 * Loads the reference data that validation of contribution files needs from a JDBC connection into
 * static collections shared by every instance and caller, and exposes them through static getters
 * and setters. llenarConfiguraciones is the entry point: it runs the loaders in a fixed sequence,
 * calling each one only when its collection is null or empty, and also triggers the caches of
 * other libraries. Most loaders replace their collection with a new one before querying and then
 * fill it row by row, keyed by codes or by codes joined with separators such as "--". A second
 * group of static methods takes its own Connection and loads data for one aportante (paid
 * planillas, UGPP X data, pymes, ESAP) into static fields, which callers read back through the
 * getters right after the call. The service getters build the validator services on first use,
 * configuring AbstractService from the properties given to the second constructor.
 */
package net.dordelix.validaciones.helper;

import com.jtccia.arboldesiciones.interssi.CargadorArboles;
import com.jtccia.upc.validator.ValidadorValorUPC;
import com.jtccia.util.BaseDatos;
import com.jtccia.util.FechasUtil;
import com.jtccia.util.ParametrosInterssi;
import com.jtccia.util.TiposDocumentoUtil;
import com.jtccia.validador.administradoras.Prestadora;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import net.dordelix.ic.services.AbstractService;
import net.dordelix.ic.services.ValidadorActivosService;
import net.dordelix.ic.services.ValidadorActivosServiceImpl;
import net.dordelix.ic.services.ValidadorPensionadosService;
import net.dordelix.ic.services.ValidadorPensionadosServiceImpl;
import net.dordelix.pila.persistence.inmemory.PilaInMemoryDb;
import net.dordelix.validaciones.entidad.HomologacionEstructuraArchivosSalida;
import net.dordelix.validaciones.entidad.PorcentajeIntereses;
import net.dordelix.validaciones.entidad.RegistradosPymes;
import net.dordelix.validaciones.entidad.RegistroAportante;
import net.dordelix.validaciones.entidad.TarifasFspPensionados;
import net.dordelix.validaciones.estructura.EstructuraCampo;
import net.dordelix.validaciones.estructura.LineaRegistroTipo2;
import net.dordelix.validaciones.estructura.TipoRegistro;
import net.dordelix.validaciones.exception.DAOException;
import net.dordelix.validaciones.to.AportanteEsap;
import net.dordelix.validaciones.to.CaracteristicaCotizanteTO;
import net.dordelix.validaciones.to.CarguePlanillaXUgppTO;
import net.dordelix.validaciones.to.ClaseRiesgoDTO;
import net.dordelix.validaciones.to.PlanillaAsociadaDTO;
import net.dordelix.validaciones.to.TiempoPymesTO;
import net.dordelix.validaciones.to.ValidacionTO;

public class ConfiguracionesHelper {

	/**
	 * Validation lists keyed by linea, which is the integer form of the tipo cotizante followed by
	 * the tipo planilla (tipo cotizante 01 with planilla E gives 1E); filled by
	 * obtenerValidaciones.
	 */
	private static ConcurrentHashMap<String, LinkedList<ValidacionTO>> mapaValidaciones;
	/**
	 * Record types keyed by their tipo_registro id, each carrying its field list in file position
	 * order and the allowed options of each field.
	 */
	private static ConcurrentHashMap<Integer, TipoRegistro> mapaTiposRegistro;
	/**
	 * Active parameters, from par_nombre to par_valor.
	 */
	private static ConcurrentHashMap<String, String> mapaParametros;
	/**
	 * Document type codes as keys with value 0; this map and the other code lists whose loaders
	 * put 0 are read for key presence only.
	 */
	private static ConcurrentHashMap<String, Integer> mapaTiposDocumento;
	private static ConcurrentHashMap<String, Integer> mapaTiposPlanilla;
	private static ConcurrentHashMap<String, Integer> mapaFormasPresentacion;
	/**
	 * Keys are pse_codigo--pse_tipo for entities that are active or not definitively inactivated.
	 */
	private static ConcurrentHashMap<String, Integer> mapaEntidadesSistema;
	/**
	 * Keys are pse_tipo--pse_nit with the NIT trimmed, for entities with pse_estado A only.
	 */
	private static ConcurrentHashMap<String, Integer> mapaEntidadesSistema2;
	/**
	 * Maps an entity code to the code that replaces it.
	 */
	private static ConcurrentHashMap<String, String> mapaEntidadesReemplazadas;
	private static ConcurrentHashMap<String, Integer> mapaTiposAportante;
	private static ConcurrentHashMap<String, Integer> mapaOperadores;
	private static ConcurrentHashMap<String, Integer> mapaTiposCotizante;
	private static ConcurrentHashMap<String, Integer> mapaSubTiposCotizante;
	/**
	 * Keys are caja code--departamento code, in that order.
	 */
	private static ConcurrentHashMap<String, Integer> mapaCajasDepartamentos;
	/**
	 * Keys are the values, not the names, of parameters whose name starts with primaMedia.
	 */
	private static ConcurrentHashMap<String, Integer> mapaEntidadesPrimaMedia;
	/**
	 * Keys are fes_fecha in the text form the driver returns for that column.
	 */
	private static ConcurrentHashMap<String, Integer> mapaFestivos;
	/**
	 * Set by getPlanillaPaga and keyed by tipo plus número de documento of each cotizante in the
	 * paid planilla; null when no paid header was found or the query failed.
	 */
	private static HashMap<String, List<PlanillaAsociadaDTO>> mapaPlanillaAsociada;
	private static List<ClaseRiesgoDTO> listaClaseRiesgos;
	/**
	 * Prestadoras keyed by pse_codigo, each built from its code and name.
	 */
	private static ConcurrentHashMap<String, Prestadora> mapaPrestadoras;
	/**
	 * Solidarity fund rate ranges grouped by year as text entries; obtenerTarifasFondos describes
	 * the entry format.
	 */
	private static ConcurrentHashMap<String, ArrayList<String>> mapaTarifas;
	/**
	 * Departamento codes read as Integer keys with value 0.
	 */
	private static ConcurrentHashMap<Integer, Integer> mapaDepartamentos;
	/**
	 * Municipio keys in the form departamento-municipio with a single dash.
	 */
	private static ConcurrentHashMap<String, Integer> mapaMunicipios;
	/**
	 * UGPP X data for the last aportante passed to cargueInfoPlanillaXUGPP.
	 */
	private static ConcurrentHashMap<String, CarguePlanillaXUgppTO> mapaCarguePlanillaX;
	/**
	 * Maps each NIT to itself, so it works as a set.
	 */
	private static ConcurrentHashMap<String, String> mapaNitsCot58;
	/**
	 * Starts as an empty set; getlistaTarifaPlenaFsp fills it with fixed values the first time it
	 * finds it empty.
	 */
	private static Set<Double> listaTarifaPlenaFsp = new HashSet<Double>();
	/**
	 * Header validations keyed by tipo planilla, or by "all" when the tipo planilla is empty.
	 */
	private static ConcurrentHashMap<String, LinkedList<ValidacionTO>> mapaValidacionesEncabezado;
	/**
	 * Output file field layout keyed by id_campo followed directly by tipo_archivo.
	 */
	private static ConcurrentHashMap<String, HomologacionEstructuraArchivosSalida> mapaEstructuraSalida;
	/**
	 * Pymes registration of the last aportante looked up by getRegistradosPymesByRegistro, or null
	 * when none matched.
	 */
	private static RegistradosPymes registradosPymes;
	private static List<PorcentajeIntereses> listPorcentajeIntereses;
	/**
	 * Due day keyed by each single number expanded from the digitos ranges of the table.
	 */
	private static ConcurrentHashMap<Integer, Integer> mapaVencimientos;
	/**
	 * Due day keyed by the tipo_aportante text followed by the expanded number.
	 */
	private static ConcurrentHashMap<String, Integer> mapaVencimientosMarzo2017;
	
	/**
	 * Solidarity fund rate ranges for pensionados, in the order the database returns them.
	 */
	private static List<TarifasFspPensionados> listaTarifasFSPPensionados;
	// Conexion
	private Connection conexion;
	// Servicio para llenar estructura real data
	private static ValidadorActivosService service;
	// Servicio para llenar estructura real data de pensionados
	private static ValidadorPensionadosService servicePen;
	/**
	 * Static, so the last constructor call that passes properties sets them for all instances;
	 * getService and getServicePen read this field when they first build their service.
	 */
	private static Map<String, String> properties;
	// Mapa que contiene los departamentos y su Categoria
	private static Map<String, String> departamentosCategoria;

	// mapa de cooperativas exentas aportes parafiscales a la DIAN
	private static Map<String, String> mapaCooperativasExentas = new HashMap<String, String>();
	
	// lista de actividades economicas 
	private static List<String> actividadEconomica;
	
	
	/**
	 * Set by obtenerAportanteEsap to the match of the last lookup, or null when none matched.
	 */
	private static AportanteEsap aportanteEsap;
	
	/**
	 * Holds at most one entry, keyed by tipo plus número de identificación of the last lookup.
	 */
	private static Map<String, AportanteEsap> mapaAportanteEsap;

	// Para conectar a la BD siempre se debe pasar la conexion
	public ConfiguracionesHelper(Connection conexion) {
		// The connection belongs to this instance, while everything loaded through it goes into
		// static fields that all instances share.
		this.conexion = conexion;
	}

	// Para conectar a la BD y configurar los servicios
	public ConfiguracionesHelper(Connection conexion, Map<String, String> properties) {
		this.conexion = conexion;
		// Stored in a static field, so it applies to every instance and to the service getters,
		// not just to this object.
		ConfiguracionesHelper.properties = properties;
	}

	/**
	 * 
	 * Obtiene la informacion requerida para la validacion del archivo de
	 * cargue.
	 */
	public void llenarConfiguraciones() {
		// Un solo try cubre todas las cargas. La primera falla se imprime y pasa al llamador, que
		// no valida con la configuración a medias; la siguiente llamada carga lo que quedó vacío.
		try {
			// Called without a guard because obtenerValidaciones checks whether mapaValidaciones
			// is empty itself.
			obtenerValidaciones();
			// Each guard reloads a collection only when it is null or empty, so a table with no
			// rows is queried again on every call, and a collection that already has entries is
			// not refreshed here.
			if (mapaTiposRegistro == null || mapaTiposRegistro.size() == 0) {
				obtenerTiposRegistro();
			}
			if (mapaParametros == null || mapaParametros.size() == 0) {
				obtenerParametros();
			}
			if (mapaTiposDocumento == null || mapaTiposDocumento.size() == 0) {
				obtenerTipoDoc();
			}
			if (mapaTiposPlanilla == null || mapaTiposPlanilla.size() == 0) {
				obtenerTipoPlanilla();
			}
			if (mapaFormasPresentacion == null || mapaFormasPresentacion.size() == 0) {
				obtenerFormasPresentacion();
			}
			if (mapaEntidadesSistema == null || mapaEntidadesSistema.size() == 0) {
				obtenerEntidadesSistema();
			}
			if (mapaEntidadesSistema2 == null || mapaEntidadesSistema2.size() == 0) {
				obtenerEntidadesSistema2();
			}
			if (mapaEntidadesReemplazadas == null || mapaEntidadesReemplazadas.size() == 0) {
				obtenerEntidadesReemplazadas();
			}
			if (mapaTiposAportante == null || mapaTiposAportante.size() == 0) {
				obtenerTiposAportante();
			}
			if (mapaOperadores == null || mapaOperadores.size() == 0) {
				obtenerOperadores();
			}
			if (mapaTiposCotizante == null || mapaTiposCotizante.size() == 0) {
				obtenerTiposCotizante();
			}
			if (mapaSubTiposCotizante == null || mapaSubTiposCotizante.size() == 0) {
				obtenerSubTiposCotizante();
			}
			if (mapaCajasDepartamentos == null || mapaCajasDepartamentos.size() == 0) {
				obtenerCajasDepartamentos();
			}
			if (mapaEntidadesPrimaMedia == null || mapaEntidadesPrimaMedia.size() == 0) {
				obtenerEntidadesPrimaMedia();
			}
			if (mapaFestivos == null || mapaFestivos.size() == 0) {
				obtenerFestivos();
			}
			if (mapaPrestadoras == null || mapaPrestadoras.size() == 0) {
				obtenerAdministradoras();
			}
			if (listaClaseRiesgos == null || listaClaseRiesgos.size() == 0) {
				obtenerClasesRiesgo();
			}
			if (mapaTarifas == null || mapaTarifas.size() == 0) {
				obtenerTarifasFondos();
			}
			if (mapaDepartamentos == null || mapaDepartamentos.size() == 0) {
				obtenerDepartamentos();
			}
			if (mapaMunicipios == null || mapaMunicipios.size() == 0) {
				obtenerMunicipios();
			}
			if (mapaNitsCot58 == null || mapaNitsCot58.size() == 0) {
				obtenerNitsCot58();
			}
			if (listaTarifaPlenaFsp == null || listaTarifaPlenaFsp.size() == 0) {
				// No database read happens here: the getter fills the set with fixed values.
				getlistaTarifaPlenaFsp();
			}
			if (mapaValidacionesEncabezado == null || mapaValidacionesEncabezado.size() == 0) {
				obtenerValidacionesEncabezado();
			}
			if (mapaEstructuraSalida == null || mapaEstructuraSalida.isEmpty()) {
				cargarMologacionEstructuraSalida();
			}

			if (listPorcentajeIntereses == null || listPorcentajeIntereses.isEmpty()) {
				cargarPorcentajeIntereses();
			}
			if (mapaVencimientos == null || mapaVencimientos.isEmpty()) {
				cargarVencimientos();
			}
			if (mapaVencimientosMarzo2017 == null || mapaVencimientosMarzo2017.isEmpty()) {
				cargarVencimientosAntesMarzo2017();
			}
			if (listaTarifasFSPPensionados == null || listaTarifasFSPPensionados.isEmpty()) {
				obtenerTarifasFSPPensionados();
			}
			// Se cargan los tipos de documentos de los aportantes
			if (TiposDocumentoUtil.getTiposDocumentoAportante() == null
					|| TiposDocumentoUtil.getTiposDocumentoAportante().isEmpty()) {
				// The library keeps its own cache; it is loaded only while its list of aportante
				// document types is absent or empty.
				TiposDocumentoUtil.cargar(conexion);
			}
			// Cargar parametros para el motor de reglas
			if (ParametrosInterssi.getMapaParametros() == null || ParametrosInterssi.getMapaParametros().isEmpty()) {
				// The in-memory PILA load and the decision tree load both run under the single
				// check on the parameter map of ParametrosInterssi.
				PilaInMemoryDb.loadInstance(conexion);
				// Cargar los arboles de decision
				CargadorArboles.cargarArboles(conexion);
			}
			// Cargar los valores de la UPC
			if (ValidadorValorUPC.getTarifasAnioUPC() == null || ValidadorValorUPC.getTarifasAnioUPC().isEmpty()) {
				// The UPC values are loaded only while the library's per-year rate table is absent
				// or empty.
				ValidadorValorUPC.cargarValores(conexion);
			}
			if (departamentosCategoria == null ||  departamentosCategoria.isEmpty()) {
				cargarDepartamentoCategoria();
			}
			if (mapaCooperativasExentas == null || mapaCooperativasExentas.isEmpty()) {
				cargarCooperativasExentas();
			}
			if (actividadEconomica == null || actividadEconomica.isEmpty()) {
				obtenerActividadesEconomicas();
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	// OBTENER NITS COT 58
	private void obtenerNitsCot58() throws DAOException {
		Statement enunciado = null;
		ResultSet resultado = null;
		// The new map is published before the query runs, so a reader sees it while it fills, and
		// rows read before a failure stay in it.
		mapaNitsCot58 = new ConcurrentHashMap<String, String>();
		try {
			enunciado = conexion.createStatement();
			resultado = enunciado.executeQuery("SELECT nc_nit FROM nit_cotizante_58");
			while (resultado.next()) {
				// Key and value are the same NIT, so only presence is checked by readers.
				mapaNitsCot58.put(resultado.getString(1), resultado.getString(1));

			}
			// Closing here and again in finally is harmless, because closing an already closed
			// JDBC ResultSet has no effect.
			resultado.close();
		} catch (Exception e) {
			throw new DAOException("Error obteniendo obtenerNitsCot58: ", e);
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (enunciado != null) {
					enunciado.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	// obtener validaciones
	private void obtenerValidaciones() {
		ResultSet resultado = null;
		PreparedStatement preparedStatement = null;
		CaracteristicaCotizanteTO caracteristicas = null;
		LinkedList<ValidacionTO> lstValidaciones = null;
		String sql = "";
		try {
			if (mapaValidaciones == null) {
				mapaValidaciones = new ConcurrentHashMap<String, LinkedList<ValidacionTO>>();
			}
			// Loading happens only while the map is empty. If an error occurs partway through, the
			// map is cleared below, so the next call loads it again.
			if (mapaValidaciones.isEmpty()) {
				lstValidaciones = new LinkedList<ValidacionTO>();
				// Active validations of every type except encabezado, grouped by group id with
				// each group's list in orden order.
				Map<String, LinkedList<ValidacionTO>> lMapaValidaciones = obtenerValidacionesXGrupo();
				// Validation ids excepted per id_caracteristica_comun, applied below after the per
				// tipo cotizante filter.
				Map<String, List<Integer>> lMapaValidacionesExcep = obtenerValidacionesXGrupoExceptuadas();
				// linea joins the integer cast of tipo_cotizante with tipo_planilla, so leading
				// zeros drop: 01 with planilla E gives 1E; a characteristic linked to several
				// groups yields one row per group.
				sql = " select id, cast(cc.tipo_cotizante as int), cc.subtipo_cotizante, cc.id_caracteristica_comun,  ccg.id_grupo_validacion, cast(tipo_cotizante as int) || tipo_planilla  as linea\t\t\t "
						+ "\tfrom  caracteristicas_cotizante cc\t\t\t\t\t\t\t\t  inner join caracteristicas_cotizante_x_grupo ccg on \t\t\t  cc.id_caracteristica_comun = ccg.id_caracteristica_comun";

				preparedStatement = conexion.prepareStatement(sql);
				resultado = preparedStatement.executeQuery();

				while (resultado.next()) {
					// A fresh list is started per row and swapped for the existing list of the
					// same linea, so groups that share a linea accumulate into one list in row
					// order.
					lstValidaciones = new LinkedList<ValidacionTO>();
					caracteristicas = new CaracteristicaCotizanteTO();
					caracteristicas.setIdCaracteristica(resultado.getInt("id"));
					caracteristicas.setIdGrupoValidacion(resultado.getInt("id_grupo_validacion"));
					caracteristicas.setLinea(resultado.getString("linea"));
					caracteristicas.setTipoCotizante(resultado.getString("tipo_cotizante"));
					caracteristicas.setSubTipoCotizante(resultado.getString("subtipo_cotizante"));
					caracteristicas.setIdCaracteristicaComun(resultado.getInt("id_caracteristica_comun"));
					// Rows whose group has no active non-header validation add nothing; for every
					// kept row obtenerValidacionesExceptuadasXCotizante runs one more query.
					if (lMapaValidaciones.containsKey(caracteristicas.getIdGrupoValidacion().toString())) {
						if (mapaValidaciones.containsKey(caracteristicas.getLinea())) {
							lstValidaciones = mapaValidaciones.get(caracteristicas.getLinea());
						}
						// Capturar las validaciones que se excepcionan a un
						// tipo cotizante
						List<Integer> lstValidacionesExceptuadasXCotizante = obtenerValidacionesExceptuadasXCotizante(
								caracteristicas.getTipoCotizante());
						// Filtering builds a new list, so the group's list inside
						// lMapaValidaciones stays whole for later rows of other tipos cotizante.
						LinkedList<ValidacionTO> lListaValidaciones = lMapaValidaciones
								.get(caracteristicas.getIdGrupoValidacion().toString());
						// Se remueven las validaciones excepturadas para un
						// tipo cotizante
						if (lstValidacionesExceptuadasXCotizante != null
								&& lstValidacionesExceptuadasXCotizante.size() > 0) {
							// For example, with tipo cotizante exceptions 12 and a group holding
							// 10, 12 and 15, the list kept here is 10 and 15.
							lListaValidaciones = lListaValidaciones.stream()
									.filter(v -> !lstValidacionesExceptuadasXCotizante.contains(v.getIdValidacion()))
									.collect(Collectors.toCollection(LinkedList::new));
						}
						// Capturar las validaciones por grupo
						if (lMapaValidacionesExcep != null && lMapaValidacionesExcep.size() > 0
								&& lMapaValidacionesExcep
										.containsKey(caracteristicas.getIdCaracteristicaComun().toString())) {
							List<Integer> listValidacionExecp = lMapaValidacionesExcep
									.get(caracteristicas.getIdCaracteristicaComun().toString());

							// Validations excepted for this id_caracteristica_comun are skipped;
							// the rest are appended in the group's orden.
							for (ValidacionTO validacionTO : lListaValidaciones) {
								if (listValidacionExecp.contains(validacionTO.getIdValidacion())) {
									continue;
								} else {
									lstValidaciones.add(validacionTO);
								}
							}
						} else {
							// Without exceptions for the characteristic, the whole filtered group
							// list is appended.
							lstValidaciones.addAll(lListaValidaciones);
						}
						// Put on every kept row, which also stores the new list the first time a
						// linea appears.
						mapaValidaciones.put(caracteristicas.getLinea(), lstValidaciones);
					}
				}
				resultado.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			mapaValidaciones.clear();
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (preparedStatement != null) {
					preparedStatement.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	// obtenerValidacionesXGrupo
	private Map<String, LinkedList<ValidacionTO>> obtenerValidacionesXGrupo() {
		ResultSet resultado = null;
		PreparedStatement preparedStatement = null;
		String sql = "";
		ValidacionTO lValidacionesTO = null;
		LinkedList<ValidacionTO> lstValidaciones = new LinkedList<ValidacionTO>();
		Map<String, LinkedList<ValidacionTO>> mapValidaciones = new HashMap<String, LinkedList<ValidacionTO>>();
		try {
			// Keeps links in estado A and drops validations whose tipo_validacion is encabezado,
			// which obtenerValidacionesEncabezado loads; ordering by group then orden makes each
			// group's list come out in orden order.
			sql = " SELECT id_validacion, gv.id_grupo_validacion,estado,  orden, bloquea, fecha_aplicacion,       \t\t\t "
					+ "\ttipo_validacion, nombre, clase, metodo, fecha_fin_aplicacion \t\t\t\t "
					+ "\tFROM validacion v \t\t\t\t\t\t\t\t\t "
					+ "\tinner join grupo_validaciones_x_validacion gv on gv.id_validacion = v.id \t"
					+ "where gv.estado = ? and v.tipo_validacion<> ? order by gv.id_grupo_validacion, orden ";
			preparedStatement = conexion.prepareStatement(sql);
			preparedStatement.setString(1, "A");
			preparedStatement.setString(2, "encabezado");
			resultado = preparedStatement.executeQuery();
			while (resultado.next()) {
				// A fresh list per row is replaced by the group's existing list when there is one,
				// so rows append to their group.
				lstValidaciones = new LinkedList<ValidacionTO>();
				lValidacionesTO = new ValidacionTO();
				lValidacionesTO.setIdValidacion(resultado.getInt("id_validacion"));
				lValidacionesTO.setTipoValidacion(resultado.getString("tipo_validacion"));
				lValidacionesTO.setNombreValidacion(resultado.getString("nombre"));
				lValidacionesTO.setOrden(resultado.getInt("orden"));
				lValidacionesTO.setMetodo(resultado.getString("metodo"));
				lValidacionesTO.setClase(resultado.getString("clase"));
				lValidacionesTO.setEstado(resultado.getString("estado"));
				lValidacionesTO.setFechaAplicacion(resultado.getDate("fecha_aplicacion"));
				lValidacionesTO.setBloquea(resultado.getBoolean("bloquea"));
				// The group id is kept as text and is the map key, matching the toString lookups
				// in obtenerValidaciones.
				lValidacionesTO.setIdGrupoValidacion(resultado.getString("id_grupo_validacion"));
				lValidacionesTO.setFechaFinAplicacion(resultado.getDate("fecha_fin_aplicacion"));
				if (mapValidaciones.containsKey(lValidacionesTO.getIdGrupoValidacion())) {
					lstValidaciones = mapValidaciones.get(lValidacionesTO.getIdGrupoValidacion());
				}
				lstValidaciones.add(lValidacionesTO);
				mapValidaciones.put(lValidacionesTO.getIdGrupoValidacion(), lstValidaciones);
			}
		} catch (Exception e) {
			// Errors are only printed, so the caller gets the groups read before the failure, or
			// an empty map.
			e.printStackTrace();
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (preparedStatement != null) {
					preparedStatement.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return mapValidaciones;
	}

	// obtener validaciones excepturadas
	private Map<String, List<Integer>> obtenerValidacionesXGrupoExceptuadas() {
		ResultSet resultado = null;
		PreparedStatement preparedStatement = null;
		String sql = "";
		List<Integer> lstValidacionesExc = new ArrayList<Integer>();
		Map<String, List<Integer>> mapValidacionesExc = new HashMap<String, List<Integer>>();
		try {
			// Each excepted validation of a group is paired with every characteristic linked to
			// that group in the exception tables, so callers look exceptions up by characteristic
			// rather than by group.
			sql = " select gve.id_grupo_validacion, gve.id_validacion,  cge.id_caracteristica_comun from \tgrupo_x_validacion_exceptuado gve  \t\t\t\t\t\t\t\t"
					+ "inner join caracteristicas_cot_x_grupo_exceptuado cge\t\t\ton gve.id_grupo_validacion = cge.id_grupo_validacion     \t";

			preparedStatement = conexion.prepareStatement(sql);
			resultado = preparedStatement.executeQuery();

			while (resultado.next()) {
				lstValidacionesExc = new ArrayList<Integer>();
				Integer idCaracteristica = resultado.getInt("id_caracteristica_comun");
				Integer idValidacion = resultado.getInt("id_validacion");
				// Keyed by id_caracteristica_comun as text; a repeated pair adds the same
				// validation id again.
				if (mapValidacionesExc.containsKey(idCaracteristica.toString())) {
					lstValidacionesExc = mapValidacionesExc.get(idCaracteristica.toString());
				}
				lstValidacionesExc.add(idValidacion);
				mapValidacionesExc.put(idCaracteristica.toString(), lstValidacionesExc);
			}

		} catch (Exception e) {
			// A failure is printed and the partial map returned, so fewer exceptions are applied
			// by the callers.
			e.printStackTrace();
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (preparedStatement != null) {
					preparedStatement.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return mapValidacionesExc;
	}

	/**
	 * 
	 * Obtiene los tipos de registro con su lista de campos.
	 */
	private void obtenerTiposRegistro() throws DAOException {
		Statement stmtTipoRegistro = null;
		ResultSet rsTiposRegistro = null;
		PreparedStatement stmtEstructuraArchivo = null;
		ResultSet rsEstructuraArchivo = null;
		PreparedStatement stmtOpcionesCargue = null;
		ResultSet rsOpcionesCargue = null;
		// One map is created for the whole load and given to every TipoRegistro, so each type's
		// map holds the fields of all types keyed by id_campo; a later field with the same id
		// replaces an earlier one.
		ConcurrentHashMap<String, EstructuraCampo> mapaEstructura = new ConcurrentHashMap<String, EstructuraCampo>();
		try {
			// Published before loading, so after a failure it keeps the types read so far.
			mapaTiposRegistro = new ConcurrentHashMap<>();
			// Prepared once and reused for each record type with a new parameter.
			stmtEstructuraArchivo = conexion.prepareStatement(
					"SELECT id_campo, nombre, tipo_registro, pos_inicial, pos_final, tipo_campo, obligatorio, campoTabla FROM estructura_archivo WHERE tipo_registro = ? ORDER BY pos_inicial");
			// Options come as value--description, active ones only, ordered by description.
			stmtOpcionesCargue = conexion.prepareStatement(
					"SELECT valor_posible || '--' || descripcion_valor FROM opciones_campos_cargue WHERE id_campo = ? and opcionactiva='t' ORDER BY descripcion_valor");
			stmtTipoRegistro = conexion.createStatement();
			// Only active types are loaded; longitud_2 to longitud_5 are passed to the
			// TipoRegistro constructor as read.
			rsTiposRegistro = stmtTipoRegistro.executeQuery(
					"SELECT id, longitud, inicio,nombre, longitud_2, longitud_3, longitud_4, longitud_5 FROM tipo_registro WHERE activo = true");
			TipoRegistro tr;
			while (rsTiposRegistro.next()) {
				tr = new TipoRegistro(rsTiposRegistro.getInt("id"), rsTiposRegistro.getInt("longitud"),
						rsTiposRegistro.getString("inicio"), rsTiposRegistro.getString("nombre"),
						rsTiposRegistro.getInt("longitud_2"), rsTiposRegistro.getInt("longitud_3"),
						rsTiposRegistro.getInt("longitud_4"), rsTiposRegistro.getInt("longitud_5"));
				stmtEstructuraArchivo.setInt(1, tr.getId());
				rsEstructuraArchivo = stmtEstructuraArchivo.executeQuery();
				// Fields arrive ordered by pos_inicial, so the list follows file position order.
				CopyOnWriteArrayList<EstructuraCampo> estructura = new CopyOnWriteArrayList<>();
				EstructuraCampo estructuraCampo;
				while (rsEstructuraArchivo.next()) {
					estructuraCampo = new EstructuraCampo();
					estructuraCampo.setIdentificador(rsEstructuraArchivo.getString("id_campo"));
					estructuraCampo.setNombreCampo(rsEstructuraArchivo.getString("nombre"));
					estructuraCampo.setTipoRegistro(rsEstructuraArchivo.getInt("tipo_registro"));
					estructuraCampo.setPosInicial(rsEstructuraArchivo.getInt("pos_inicial"));
					estructuraCampo.setPosFinal(rsEstructuraArchivo.getInt("pos_final"));
					estructuraCampo.setTipoCampo(rsEstructuraArchivo.getString("tipo_campo"));
					estructuraCampo.setObligatorio(rsEstructuraArchivo.getBoolean("obligatorio"));
					estructuraCampo.setCampoTabla(rsEstructuraArchivo.getString("campoTabla"));
					// Se cargan las posibles opciones del campo:
					stmtOpcionesCargue.setString(1, estructuraCampo.getIdentificador());
					rsOpcionesCargue = stmtOpcionesCargue.executeQuery();
					while (rsOpcionesCargue.next()) {
						estructuraCampo.addOpcionCampo(rsOpcionesCargue.getString(1));
					}
					rsOpcionesCargue.close();
					// Parameters are cleared after each use, before the next field binds its id.
					stmtOpcionesCargue.clearParameters();
					estructura.add(estructuraCampo);
					mapaEstructura.put(estructuraCampo.getIdentificador(), estructuraCampo);
				}
				rsEstructuraArchivo.close();
				stmtEstructuraArchivo.clearParameters();
				tr.setCampos(estructura);
				tr.setMapEstructura(mapaEstructura);
				mapaTiposRegistro.put(tr.getId(), tr);
			}
		} catch (Exception e) {
			// A failure in any of the three queries ends the whole load.
			throw new DAOException("Error obteniendo los tipos de registro: ", e);
		} finally {
			try {
				if (rsOpcionesCargue != null) {
					rsOpcionesCargue.close();
				}
				if (rsEstructuraArchivo != null) {
					rsEstructuraArchivo.close();
				}
				if (rsTiposRegistro != null) {
					rsTiposRegistro.close();
				}
				if (stmtOpcionesCargue != null) {
					stmtOpcionesCargue.close();
				}
				if (stmtEstructuraArchivo != null) {
					stmtEstructuraArchivo.close();
				}
				if (stmtTipoRegistro != null) {
					stmtTipoRegistro.close();
				}
			} catch (SQLException e) {
			}
		}
	}

	/**
	 * 
	 * Obtiene los parametros configurados.
	 */
	private void obtenerParametros() {
		ResultSet resultado = null;
		PreparedStatement preparedStatement = null;
		String sql = "";
		try {
			// Replaced before the query; errors below are only printed, so an empty result makes
			// llenarConfiguraciones try again on its next call.
			mapaParametros = new ConcurrentHashMap<String, String>();
			sql = " select par_nombre, par_valor  from parametros " + "\twhere par_estado = ? ";
			preparedStatement = conexion.prepareStatement(sql);
			// Only parameters with par_estado A are loaded.
			preparedStatement.setString(1, "A");
			resultado = preparedStatement.executeQuery();
			while (resultado.next()) {
				String llave = resultado.getString("par_nombre");
				String valor = resultado.getString("par_valor");
				mapaParametros.put(llave, valor);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (preparedStatement != null) {
					preparedStatement.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * This and the similar loaders that follow share one pattern: a new map, one query, one key
	 * per row with value 0, and any failure wrapped in DAOException.
	 */
	private void obtenerTipoDoc() throws DAOException {
		Statement enunciado = null;
		ResultSet resultado = null;
		try {
			mapaTiposDocumento = new ConcurrentHashMap<String, Integer>();
			enunciado = conexion.createStatement();
			resultado = enunciado.executeQuery("SELECT tipo_documento FROM tipos_documento");
			while (resultado.next()) {
				mapaTiposDocumento.put(resultado.getString(1), 0);
			}
		} catch (Exception e) {
			throw new DAOException("Error obteniendo Tipo Documento", e);
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (enunciado != null) {
					enunciado.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	private void obtenerTipoPlanilla() throws DAOException {
		Statement enunciado = null;
		ResultSet resultado = null;
		try {
			mapaTiposPlanilla = new ConcurrentHashMap<String, Integer>();
			enunciado = conexion.createStatement();
			resultado = enunciado.executeQuery("SELECT tipo_planilla FROM tipos_planilla");
			while (resultado.next()) {
				mapaTiposPlanilla.put(resultado.getString(1), 0);
			}
		} catch (Exception e) {
			throw new DAOException("Error obteniendo tipo planilla", e);
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (enunciado != null) {
					enunciado.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	private void obtenerFormasPresentacion() throws DAOException {
		Statement enunciado = null;
		ResultSet resultado = null;
		try {
			mapaFormasPresentacion = new ConcurrentHashMap<String, Integer>();
			enunciado = conexion.createStatement();
			resultado = enunciado.executeQuery("SELECT forma FROM formas_presentacion");
			while (resultado.next()) {
				mapaFormasPresentacion.put(resultado.getString(1), 0);
			}
		} catch (Exception e) {
			throw new DAOException("Error obteniendo formas de presentacion", e);
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (enunciado != null) {
					enunciado.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	// OBTENER LAS ACTIVIDADES ECONOMICAS
	private void obtenerActividadesEconomicas() throws DAOException {
		Statement enunciado = null;
		ResultSet resultado = null;
		try {
			// Codes are kept in a list ordered by act_codigo.
			actividadEconomica = new ArrayList<String>();
			enunciado = conexion.createStatement();
			resultado = enunciado.executeQuery("select act_codigo from act_economicas order by act_codigo");
			while (resultado.next()) {
				actividadEconomica.add(resultado.getString(1));
			}
		} catch (Exception e) {
			throw new DAOException("Error obteniendo las actividades economicas", e);
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (enunciado != null) {
					enunciado.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void obtenerEntidadesSistema() throws DAOException {
		Statement enunciado = null;
		ResultSet resultado = null;
		try {
			mapaEntidadesSistema = new ConcurrentHashMap<String, Integer>();
			enunciado = conexion.createStatement();
			// An entity counts when pse_estado is A or when it is not definitively inactivated, so
			// an inactive one that is not final is still listed.
			resultado = enunciado.executeQuery(
					"SELECT pse_codigo, pse_tipo FROM prestadora_servicios WHERE (pse_estado = 'A' or pse_inactivacion_definitiva ='N')");
			while (resultado.next()) {
				mapaEntidadesSistema.put(resultado.getString(1) + "--" + resultado.getString(2), 0);
			}
		} catch (Exception e) {
			throw new DAOException("Error obteniendo entidad de sistema", e);
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (enunciado != null) {
					enunciado.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	private void obtenerEntidadesSistema2() throws DAOException {
		Statement enunciado = null;
		ResultSet resultado = null;
		try {
			mapaEntidadesSistema2 = new ConcurrentHashMap<String, Integer>();
			enunciado = conexion.createStatement();
			resultado = enunciado
					.executeQuery("SELECT pse_tipo, pse_nit FROM prestadora_servicios WHERE pse_estado = 'A'");
			while (resultado.next()) {
				// The NIT is trimmed so padded values match; a null NIT raises a
				// NullPointerException that is reported as a DAOException.
				mapaEntidadesSistema2.put(resultado.getString(1) + "--" + resultado.getString(2).trim(), 0);
			}
		} catch (Exception e) {
			throw new DAOException("Error obteniendo entidad de sistema 2", e);
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (enunciado != null) {
					enunciado.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	private void obtenerEntidadesReemplazadas() throws DAOException {
		Statement enunciado = null;
		ResultSet resultado = null;
		try {
			mapaEntidadesReemplazadas = new ConcurrentHashMap<String, String>();
			enunciado = conexion.createStatement();
			resultado = enunciado.executeQuery(
					"SELECT pse_codigo, pse_codigoreemplazo FROM prestadora_servicios WHERE pse_codigoreemplazo is not null");
			while (resultado.next()) {
				// Only rows with a replacement code are read, so codes without one are absent from
				// the map.
				mapaEntidadesReemplazadas.put(resultado.getString(1), resultado.getString(2));
			}
		} catch (Exception e) {
			throw new DAOException("Error obteniendo Entidades Reemplazadas", e);
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (enunciado != null) {
					enunciado.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	private void obtenerTiposAportante() throws DAOException {
		Statement enunciado = null;
		ResultSet resultado = null;
		try {
			mapaTiposAportante = new ConcurrentHashMap<String, Integer>();
			enunciado = conexion.createStatement();
			resultado = enunciado.executeQuery("SELECT tipo_aportante FROM tipos_aportante");
			while (resultado.next()) {
				mapaTiposAportante.put(resultado.getString(1), 0);
			}
		} catch (Exception e) {
			throw new DAOException("Error obteniendo Tipos Aportantes", e);
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (enunciado != null) {
					enunciado.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	private void obtenerOperadores() throws DAOException {
		Statement enunciado = null;
		ResultSet resultado = null;
		try {
			mapaOperadores = new ConcurrentHashMap<String, Integer>();
			enunciado = conexion.createStatement();
			resultado = enunciado.executeQuery("SELECT opr_codigo FROM operadores_inf");
			while (resultado.next()) {
				mapaOperadores.put(resultado.getString(1), 0);
			}
		} catch (Exception e) {
			throw new DAOException("Error obteniendo Operadores", e);
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (enunciado != null) {
					enunciado.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	private void obtenerTiposCotizante() throws DAOException {
		Statement enunciado = null;
		ResultSet resultado = null;
		try {
			mapaTiposCotizante = new ConcurrentHashMap<String, Integer>();
			enunciado = conexion.createStatement();
			resultado = enunciado.executeQuery("SELECT tipo_cotizante FROM tipos_cotizante");
			while (resultado.next()) {
				mapaTiposCotizante.put(resultado.getString(1), 0);
			}
		} catch (Exception e) {
			throw new DAOException("Error obteniendo Tipos Cotizante", e);
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (enunciado != null) {
					enunciado.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	private void obtenerSubTiposCotizante() throws DAOException {
		Statement enunciado = null;
		ResultSet resultado = null;
		try {
			mapaSubTiposCotizante = new ConcurrentHashMap<String, Integer>();
			enunciado = conexion.createStatement();
			resultado = enunciado.executeQuery("SELECT sub_tipo_cotizante FROM sub_tipos_cotizante");
			while (resultado.next()) {
				mapaSubTiposCotizante.put(resultado.getString(1), 0);
			}
		} catch (Exception e) {
			throw new DAOException("Error obteniendo Sub Tipos Cotizante", e);
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (enunciado != null) {
					enunciado.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	private void obtenerCajasDepartamentos() throws DAOException {
		Statement enunciado = null;
		ResultSet resultado = null;
		try {
			mapaCajasDepartamentos = new ConcurrentHashMap<String, Integer>();
			enunciado = conexion.createStatement();
			resultado = enunciado.executeQuery("SELECT dcf_cod_ccf, dcf_cod_dep FROM dep_ccf");
			while (resultado.next()) {
				// Caja code first, then departamento code, joined with --.
				mapaCajasDepartamentos.put(resultado.getString(1) + "--" + resultado.getString(2), 0);
			}
		} catch (Exception e) {
			throw new DAOException("Error obteniendo Cajas departamentos", e);
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (enunciado != null) {
					enunciado.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	private void obtenerEntidadesPrimaMedia() throws DAOException {
		Statement enunciado = null;
		ResultSet resultado = null;
		try {
			mapaEntidadesPrimaMedia = new ConcurrentHashMap<String, Integer>();
			enunciado = conexion.createStatement();
			// Unlike obtenerParametros, this does not filter by par_estado, and the keys are the
			// parameter values, not their names.
			resultado = enunciado.executeQuery("SELECT par_valor FROM parametros WHERE par_nombre LIKE 'primaMedia%'");
			while (resultado.next()) {
				mapaEntidadesPrimaMedia.put(resultado.getString(1), 0);
			}
		} catch (Exception e) {
			throw new DAOException("Error obteniendo Entidades prima media", e);
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (enunciado != null) {
					enunciado.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	private void obtenerFestivos() throws DAOException {
		Statement enunciado = null;
		ResultSet resultado = null;
		try {
			mapaFestivos = new ConcurrentHashMap<String, Integer>();
			enunciado = conexion.createStatement();
			resultado = enunciado.executeQuery("SELECT fes_fecha FROM festivos");
			while (resultado.next()) {
				// getString gives the driver's text form of fes_fecha; lookups must build their
				// keys in the same form.
				mapaFestivos.put(resultado.getString(1), 0);
			}
		} catch (Exception e) {
			throw new DAOException("Error obteniendo Festivos", e);
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (enunciado != null) {
					enunciado.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Obtiene las clases de riesgo configuradas.
	 * 
	 * @throws DAOException
	 */
	public void obtenerClasesRiesgo() throws DAOException {
		PreparedStatement pstmt = null;
		ResultSet resultado = null;
		// Replaced before the query; a failure leaves the rows read so far and raises
		// DAOException.
		listaClaseRiesgos = new ArrayList<ClaseRiesgoDTO>();
		try {
			pstmt = conexion.prepareStatement(
					"SELECT cr_codigo,cr_nombre,cr_valor_minimo, cr_valor_maximo,cr_valor_inicial FROM clases_riesgo");
			resultado = pstmt.executeQuery();
			while (resultado.next()) {
				// Minimum, maximum and initial values are read as BigDecimal to keep exact
				// decimals.
				listaClaseRiesgos.add(new ClaseRiesgoDTO(resultado.getInt("cr_codigo"), resultado.getString("cr_nombre"),
						resultado.getBigDecimal("cr_valor_minimo"), resultado.getBigDecimal("cr_valor_maximo"),
						resultado.getBigDecimal("cr_valor_inicial")));
			}
		} catch (Exception e) {
			throw new DAOException("Error obteniendo los datos de las clases de riesgo", e);
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (pstmt != null) {
					pstmt.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 
	 * Obtiene la lista de centros de trabajo que tiene asignado un aportante por medio
	 * del numero de identificacion del aportante y la sucursal.
	 * 
	 * @param numIdeAportante
	 * @param tipoIdeAportante
	 * @param sucursal
	 * @return mapa de codigo de centro de trabajo y su porcentaje de riesgo
	 * @throws DAOException
	 */
	public ConcurrentHashMap<String, Double> obtenerCentrosTrabajo(String numIdeAportante, String tipoIdeAportante,
			String sucursal) throws DAOException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		// Built per call and not cached; an aportante without work centers gives an empty map.
		ConcurrentHashMap<String, Double> centrosTrabajo = new ConcurrentHashMap<String, Double>();
		try {
			stmt = conexion.prepareStatement(
					"SELECT ct_codigo, ct_porcentaje_riesgo FROM centros_trabajo WHERE ct_tipo_ide = ? AND ct_num_ide = ? AND ct_sucursal = ?");
			// Bound as tipo, then número, then sucursal, while the method receives número before
			// tipo.
			stmt.setString(1, tipoIdeAportante);
			stmt.setString(2, numIdeAportante);
			stmt.setString(3, sucursal);
			rs = stmt.executeQuery();
			while (rs.next()) {
				// Keyed by ct_codigo; a repeated code keeps the last percentage read.
				centrosTrabajo.put(rs.getString(1), new Double(rs.getDouble(2)));
			}
			rs.close();
			return centrosTrabajo;
		} catch (Exception excepcion) {
			throw new DAOException("Error creando el centro de trabajo", excepcion);
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	// ********************************************
	// CREAR CENTRO DE TRABAJO
	// **************************************

	/**
	 * 
	 * Crea un centro de trabajo en la base de datos.
	 * 
	 * @param tipoIde
	 * @param numIde
	 * @param sucursal
	 * @param codigo
	 * @param claseRiesgo
	 * @param porcentajeRiesgo
	 * @param nombre
	 * @param usuario
	 * @throws DAOException
	 */
	public void crearCentroTrabajo(String tipoIde, String numIde, String sucursal, String codigo, String claseRiesgo,
			String porcentajeRiesgo, String nombre, String usuario) throws DAOException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			// Switches the connection out of read-only mode, and it stays that way after the call.
			conexion.setReadOnly(false);
			// Fecha and hora come from the database's current_date and current_time, not from the
			// application.
			stmt = conexion.prepareStatement(
					"INSERT INTO centros_trabajo(ct_tipo_ide, ct_num_ide, ct_sucursal, ct_codigo, ct_clase_riesgo,"
							+ "ct_porcentaje_riesgo, ct_nombre,ct_fecha_trab,ct_hora_trab,ct_usuario) "
							+ " VALUES (?, ?, ?, ?, ?, ?, ?,current_date,current_time,?)");

			stmt.setString(1, tipoIde);
			stmt.setString(2, numIde);
			stmt.setString(3, sucursal);
			// codigo and claseRiesgo must be integer text and porcentajeRiesgo must be decimal
			// text. A parse failure is caught below, nothing is inserted, and the caller gets a
			// DAOException.
			stmt.setInt(4, Integer.parseInt(codigo));
			stmt.setInt(5, Integer.parseInt(claseRiesgo));
			stmt.setDouble(6, Double.parseDouble(porcentajeRiesgo));
			stmt.setString(7, nombre);
			stmt.setString(8, usuario);
			stmt.executeUpdate();
		} catch (SQLException sql) {
			// A duplicate insert is silenced by matching the driver's message text, so it depends
			// on that wording. Any other SQL error is passed to the caller.
			if (!sql.getMessage().contains("duplicate key")) {
				throw new DAOException("Error creando el centro de trabajo", sql);
			}
		} catch (Exception excepcion) {
			throw new DAOException("Error creando el centro de trabajo", excepcion);

		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Static and given its own connection: checks for a paid header and, if one is found, groups
	 * the planilla's detail rows by cotizante into mapaPlanillaAsociada, which callers read with
	 * getMapaPlanillaAsociada.
	 */
	public static void getPlanillaPaga(String numIdeAportante, String tipoIdeAportante, String sucursal,
			String numeroPlanilla, String tipoPlanilla, String anoPension, String mesPension, Connection conn)
			throws DAOException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		boolean existe = false;
		List<PlanillaAsociadaDTO> listPlanillaAsociadaDTO = new ArrayList<PlanillaAsociadaDTO>();
		// The map is built locally and published at the end of every call, or reset to null when
		// the query fails. It is created only when a paid header (estado 2 or 3) exists for the
		// pension period. Callers must handle null when no such header exists.
		HashMap<String, List<PlanillaAsociadaDTO>> mapaPlanilla = null;
		try {
			// Checks that the header exists with estado 2 or 3 for the given pension year and
			// month.
			stmt = conn.prepareStatement(" SELECT cab_num_planilla FROM cabeza_planilla WHERE cab_num_planilla = ? "
					+ " AND cab_tipo_planilla=? AND cab_tipo_ide =? and cab_num_ide=? and cab_estado in (2,3) "
					+ " AND cab_per_pension_ano =? and cab_per_pension_mes =?");
			stmt.setString(1, numeroPlanilla);
			stmt.setString(2, tipoPlanilla);
			stmt.setString(3, tipoIdeAportante);
			stmt.setString(4, numIdeAportante);
			stmt.setString(5, anoPension);
			stmt.setString(6, mesPension);
			rs = stmt.executeQuery();
			while (rs.next()) {
				existe = true;
				// A new empty map is made for each matching header row; only whether any row
				// matched matters.
				mapaPlanilla = new HashMap<String, List<PlanillaAsociadaDTO>>();
			}
			rs.close();
			stmt.close();
			if (existe) {
				// The detail query filters by planilla, tipo planilla and aportante only; period
				// and estado were checked on the header above.
				stmt = conn.prepareStatement(" SELECT * FROM liquidacion_detallada WHERE liq_num_planilla = ? "
						+ " AND liq_tipo_planilla=? AND liq_tipo_ide_aport =? and liq_num_ide_aport=?");

				stmt.setString(1, numeroPlanilla);
				stmt.setString(2, tipoPlanilla);
				stmt.setString(3, tipoIdeAportante);
				stmt.setString(4, numIdeAportante);
				rs = stmt.executeQuery();
				while (rs.next()) {
					listPlanillaAsociadaDTO = new ArrayList<PlanillaAsociadaDTO>();
					PlanillaAsociadaDTO planillaAsociadaDTO = new PlanillaAsociadaDTO();
					planillaAsociadaDTO.setCodigoEPS(rs.getString("liq_cod_adm_eps"));
					planillaAsociadaDTO.setCodigoAFP(rs.getString("liq_cod_adm_afp"));
					planillaAsociadaDTO.setIbcPension(rs.getInt("liq_ibc_pen"));
					planillaAsociadaDTO.setIbcSalud(rs.getInt("liq_ibc_sal"));
					planillaAsociadaDTO.setNumeroDocumento(rs.getString("liq_numide"));
					planillaAsociadaDTO.setTipoDocumento(rs.getString("liq_tipoide"));
					// Key is tipo plus número de documento with no separator, so CC and 123 give
					// CC123; several detail rows for one person collect in one list.
					if (mapaPlanilla
							.containsKey(planillaAsociadaDTO.getTipoDocumento() + planillaAsociadaDTO.getNumeroDocumento())) {
						listPlanillaAsociadaDTO = mapaPlanilla
								.get(planillaAsociadaDTO.getTipoDocumento() + planillaAsociadaDTO.getNumeroDocumento());
					}
					listPlanillaAsociadaDTO.add(planillaAsociadaDTO);
					mapaPlanilla.put(planillaAsociadaDTO.getTipoDocumento() + planillaAsociadaDTO.getNumeroDocumento(),
							listPlanillaAsociadaDTO);

				}
			}
			// Published only after both queries finish; with no header it becomes null.
			mapaPlanillaAsociada = mapaPlanilla;
			// When no header matched, rs still refers to the first result set, already closed, and
			// closing it again has no effect.
			rs.close();
		} catch (Exception excepcion) {
			mapaPlanillaAsociada = null;
			throw new DAOException("Error consultando las planillas pagas", excepcion);
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 
	 * Obtiene las administradoras existentes.
	 * 
	 * @throws DAOException
	 */
	public void obtenerAdministradoras() throws DAOException {
		// Replaced before the query and covers every entity regardless of state; although twelve
		// columns are selected, each Prestadora is built from code and name only.
		mapaPrestadoras = new ConcurrentHashMap<String, Prestadora>();
		Statement enunciado = null;
		ResultSet resultado = null;
		try {
			enunciado = conexion.createStatement();
			Prestadora prestadora = null;
			resultado = enunciado.executeQuery(
					"SELECT pse_codigo, pse_nombre, pse_nombre_corto, pse_tipo, pse_estado, pse_inactivacion_definitiva, pse_fecha_inicio, pse_fecha_fin, pse_nit, pse_dig_ver, pse_codigoreemplazo, pse_subsidiado FROM prestadora_servicios");
			while (resultado.next()) {
				prestadora = new Prestadora(resultado.getString(1), resultado.getString(2));
				mapaPrestadoras.put(resultado.getString(1), prestadora);
			}

		} catch (Exception e) {
			throw new DAOException("Error obteniendo las administradoras: ", e);
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (enunciado != null) {
					enunciado.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 
	 * Obtiene las tarifas de los fondos de solidaridad pensional.
	 */
	public void obtenerTarifasFondos() throws DAOException {
		mapaTarifas = new ConcurrentHashMap<String, ArrayList<String>>();
		Statement enunciado = null;
		ResultSet resultado = null;
		try {
			enunciado = conexion.createStatement();
			resultado = enunciado.executeQuery(
					"SELECT tfsp_ano, tfsp_rango_inicial_smlmv, tfsp_rango_final_smlmv, tfsp_porcentaje_cotizacion, "
							+ "tfsp_inclusive_inicio, tfsp_inclusive_fin FROM tarifas_fsp");
			while (resultado.next()) {
				// Each range becomes one text entry, inicial;final;porcentaje;inclusive
				// inicio;inclusive fin, so a range from 4 to 16 at 1 percent starts with 4;16;1;
				// and ends with the two flags in the driver's text form.
				String datosTarifa = resultado.getString(2) + ";" + resultado.getString(3) + ";"
						+ resultado.getString(4) + ";" + resultado.getString(5) + ";" + resultado.getString(6);
				// Rows are grouped by the tfsp_ano text, keeping query order within a year.
				if (mapaTarifas.get(resultado.getString(1)) == null) {
					ArrayList<String> tarifas = new ArrayList<String>();
					tarifas.add(datosTarifa);
					mapaTarifas.put(resultado.getString(1), tarifas);
				} else {
					ArrayList<String> tarifas = mapaTarifas.get(resultado.getString(1));
					tarifas.add(datosTarifa);
					// The list was changed in place, so putting it back stores the same list.
					mapaTarifas.put(resultado.getString(1), tarifas);
				}
			}
			resultado.close();
		} catch (Exception e) {
			throw new DAOException("Error obteniendo los datos de obtenerTarifasFondos: ", e);
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (enunciado != null) {
					enunciado.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	// OBTENER VALIDACIONES ENCABEZADO
	public void obtenerValidacionesEncabezado() {
		ResultSet resultado = null;
		PreparedStatement preparedStatement = null;
		ValidacionTO lValidacionesTO = null;
		String sql = "";
		LinkedList<ValidacionTO> lstValidacionesEncabezado = null;
		Set<String> validacionesUniqueSet = new HashSet<String>();
		try {
			// The same per-characteristic exceptions that apply to row validations apply here.
			Map<String, List<Integer>> lMapaValidacionesExcep = obtenerValidacionesXGrupoExceptuadas();
			// The map is created only if absent and is not cleared, so call this only while it is
			// empty: the duplicate guard is local to one call, and a second load would append the
			// same entries again.
			if (mapaValidacionesEncabezado == null) {
				mapaValidacionesEncabezado = new ConcurrentHashMap<String, LinkedList<ValidacionTO>>();
			}
			// The key here is tipo_planilla alone, not the tipo cotizante plus planilla form used
			// by mapaValidaciones.
			sql = "  select distinct(v.id), v.*,  gv.estado, gv.bloquea, gv.fecha_aplicacion,tipo_planilla as linea, cc.id_caracteristica_comun, gv.id_grupo_validacion\t "
					+ "\tfrom  caracteristicas_cotizante cc\t\t\t\t\t\t"
					+ "inner join caracteristicas_cotizante_x_grupo ccg on cc.id_caracteristica_comun = ccg.id_caracteristica_comun \t"
					+ "inner join grupo_validaciones_x_validacion gv on ccg.id_grupo_validacion=gv.id_grupo_validacion \t"
					+ "inner join validacion v on v.id=gv.id_validacion \t"
					+ "where gv.estado ='A' and v.tipo_validacion = 'encabezado'";
			preparedStatement = conexion.prepareStatement(sql);
			resultado = preparedStatement.executeQuery();
			while (resultado.next()) {
				lValidacionesTO = new ValidacionTO();
				lValidacionesTO.setIdValidacion(resultado.getInt("id"));
				lValidacionesTO.setTipoValidacion(resultado.getString("tipo_validacion"));
				lValidacionesTO.setNombreValidacion(resultado.getString("nombre"));
				lValidacionesTO.setMetodo(resultado.getString("metodo"));
				lValidacionesTO.setClase(resultado.getString("clase"));
				lValidacionesTO.setEstado(resultado.getString("estado"));
				lValidacionesTO.setFechaAplicacion(resultado.getDate("fecha_aplicacion"));
				lValidacionesTO.setBloquea(resultado.getBoolean("bloquea"));
				lValidacionesTO.setIdGrupoValidacion(resultado.getString("id_grupo_validacion"));
				// An empty tipo_planilla maps to the key all; a null one throws, and the catch
				// then clears the whole map.
				String llave = resultado.getString("linea").isEmpty() ? "all" : resultado.getString("linea");
				// The "line:id" key is recorded whenever a validation is added, so any addition
				// blocks a later repeat for the same line.
				if(validacionesUniqueSet.contains(llave + ":" + lValidacionesTO.getIdValidacion())) {
					continue;
				}
				Integer idCaracteristicaComun = resultado.getInt("id_caracteristica_comun");
				if (mapaValidacionesEncabezado.get(llave) != null) {
					lstValidacionesEncabezado = mapaValidacionesEncabezado.get(llave);
				} else {
					lstValidacionesEncabezado = new LinkedList<ValidacionTO>();
				}
				
				// If the row's characteristic excepts this validation, it is dropped and not
				// recorded, so another row of the same line with a different characteristic can
				// still add it.
				if (lMapaValidacionesExcep != null && lMapaValidacionesExcep.size() > 0
						&& lMapaValidacionesExcep.containsKey(idCaracteristicaComun.toString())) {
					List<Integer> listValidacionExecp = lMapaValidacionesExcep
							.get(idCaracteristicaComun.toString());

						if (!listValidacionExecp.contains(lValidacionesTO.getIdValidacion())){
							lstValidacionesEncabezado.add(lValidacionesTO);
							validacionesUniqueSet.add(llave + ":" + lValidacionesTO.getIdValidacion());
						}
						
				} else {
					lstValidacionesEncabezado.add(lValidacionesTO);
					validacionesUniqueSet.add(llave + ":" + lValidacionesTO.getIdValidacion());
				}
				// Put on every row that reaches here, which stores an empty list for a line whose
				// first row was excepted.
				mapaValidacionesEncabezado.put(llave,
						lstValidacionesEncabezado);
			}
		} catch (Exception e) {
			// After a failure the map is emptied so the next llenarConfiguraciones call loads it
			// again.
			e.printStackTrace();
			if (mapaValidacionesEncabezado != null) {
				mapaValidacionesEncabezado.clear();
			}
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (preparedStatement != null) {
					preparedStatement.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	private void obtenerDepartamentos() throws DAOException {
		Statement enunciado = null;
		ResultSet resultado = null;
		mapaDepartamentos = new ConcurrentHashMap<Integer, Integer>();
		try {
			enunciado = conexion.createStatement();
			resultado = enunciado.executeQuery("SELECT dep_coddepa FROM departamentos");
			while (resultado.next()) {
				// Read with getInt, so a code stored as 05 becomes the key 5.
				mapaDepartamentos.put(resultado.getInt(1), 0);
			}
			resultado.close();
		} catch (Exception e) {
			throw new DAOException("Error obteniendo obtenerDepartamentos: ", e);
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (enunciado != null) {
					enunciado.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	private void obtenerMunicipios() throws DAOException {
		Statement enunciado = null;
		ResultSet resultado = null;
		mapaMunicipios = new ConcurrentHashMap<String, Integer>();
		try {
			enunciado = conexion.createStatement();
			resultado = enunciado.executeQuery("SELECT mun_coddepa, mun_codmuni FROM municipios");
			while (resultado.next()) {
				// Codes are kept as text, so 05 and 001 give 05-001, while mapaDepartamentos keeps
				// the departamento as a number.
				mapaMunicipios.put(resultado.getString(1) + "-" + resultado.getString(2), 0);
			}
			resultado.close();
		} catch (Exception e) {
			throw new DAOException("Error obteniendo obtenerMunicipios: ", e);
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (enunciado != null) {
					enunciado.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/***
	 * 
	 * Obtiene la cantidad de dias, meses y a&ntilde;os que llevan los aportantes registrados como pymes.
	 * 
	 * @param registro
	 * @param pConexion
	 * @param fecha
	 * @return tiempo transcurrido desde la fecha de instalacion
	 * @throws DAOException
	 */
	public static TiempoPymesTO obtenerCantidadMesesPymes(RegistroAportante registro, Connection pConexion, String fecha)
			throws DAOException {
		PreparedStatement enunciado = null;
		ResultSet resultado = null;
		TiempoPymesTO tiempoPymesTO = new TiempoPymesTO();
		try {
			// age(fecha, fecinst) is split into years, months and days: an installation one year,
			// two months and five days before fecha gives ano 1, mes 2, dia 5; fecha must be text
			// the database can cast to date, and the first column is not read.
			String sql = " select age(?::date,fecinst),  date_part('year',age(?::date,fecinst)) as annos, "
					+ " date_part('month',age(?::date,fecinst)) as meses, date_part('day',age(?::date,fecinst)) as dias"
					+ "\t FROM registrados_pymes WHERE tipo_ide = ? AND numero_ide = ?";
			enunciado = pConexion.prepareStatement(sql);
			enunciado.setString(1, fecha);
			enunciado.setString(2, fecha);
			enunciado.setString(3, fecha);
			enunciado.setString(4, fecha);
			enunciado.setString(5, registro.getTipoIdentificacion());
			enunciado.setString(6, registro.getNumeroIdentificacion());
			resultado = enunciado.executeQuery();
			// Only the first matching row is used; with none, the TO keeps its default values.
			if (resultado.next()) {
				tiempoPymesTO.setAno(resultado.getInt(2));
				tiempoPymesTO.setMes(resultado.getInt(3));
				tiempoPymesTO.setDia(resultado.getInt(4));
			}
			resultado.close();
		} catch (Exception e) {
			throw new DAOException("Error obteniendo los datos de obtenerCantidadMesesPymes: ", e);
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (enunciado != null) {
					enunciado.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return tiempoPymesTO;
	}

	/****
	 * Obtiene la mologacion de la estructura de archivos de salida
	 * 
	 * @throws DAOException
	 */
	public void cargarMologacionEstructuraSalida() throws DAOException {
		Statement enunciado = null;
		ResultSet resultado = null;
		try {
			mapaEstructuraSalida = new ConcurrentHashMap<String, HomologacionEstructuraArchivosSalida>();
			String sql = "select * from mologacion_estructura_archivos_salida";
			enunciado = conexion.createStatement();
			resultado = enunciado.executeQuery(sql);
			while (resultado.next()) {
				// Key joins id_campo and tipo_archivo with no separator; a later row with the same
				// key replaces the earlier one.
				String campo = resultado.getString("id_campo") + resultado.getString("tipo_archivo");
				HomologacionEstructuraArchivosSalida estructura = new HomologacionEstructuraArchivosSalida(
						resultado.getInt("longitud"), resultado.getInt("pos_inicial"), resultado.getInt("pos_final"),
						resultado.getString("tipo"), resultado.getString("descripcion"));
				mapaEstructuraSalida.put(campo, estructura);
			}
		} catch (Exception e) {
			throw new DAOException("Error obteniendo los datos de cargarMologacionEstructuraSalida: ", e);
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (enunciado != null) {
					enunciado.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Obtiene los porcentajes de intereses para calcular la mora de los aportantes
	 * 
	 * @throws DAOException
	 */
	public void cargarPorcentajeIntereses() throws DAOException {
		Statement enunciado = null;
		ResultSet resultado = null;
		try {
			// Replaced before the query; rows keep the order the database returns, as no ORDER BY
			// is given.
			listPorcentajeIntereses = new ArrayList<PorcentajeIntereses>();
			String sql = "select * from porcentajes_intereses";
			enunciado = conexion.createStatement();
			resultado = enunciado.executeQuery(sql);
			while (resultado.next()) {
				// Both ends of the range go through FechasUtil into LocalDate.
				LocalDate fechaInicio = FechasUtil.convertDate2LocalDate(resultado.getDate("fecha_inicio"));
				LocalDate fechaFin = FechasUtil.convertDate2LocalDate(resultado.getDate("fecha_fin"));
				PorcentajeIntereses porcentaje = new PorcentajeIntereses();
				porcentaje.setFechaInicio(fechaInicio);
				porcentaje.setFechaFin(fechaFin);
				porcentaje.setDias(resultado.getInt("numero_dias"));
				porcentaje.setFactorBruto(resultado.getDouble("factor_Bruto"));
				porcentaje.setFactorRango(resultado.getDouble("factor_Rango"));
				porcentaje.setTasaAnual(resultado.getDouble("tasa_anual"));
				listPorcentajeIntereses.add(porcentaje);
			}
		} catch (Exception e) {
			throw new DAOException("Error obteniendo cargarPorcentajeIntereses: ", e);
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (enunciado != null) {
					enunciado.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Obtiene los vencimientos de acuerdo al decreto 1990
	 * 
	 * @throws DAOException
	 */
	public void cargarVencimientos() throws DAOException {
		Statement enunciado = null;
		ResultSet resultado = null;
		try {
			mapaVencimientos = new ConcurrentHashMap<Integer, Integer>();
			String sql = "select * from vencimientos_decreto1990;";
			enunciado = conexion.createStatement();
			resultado = enunciado.executeQuery(sql);
			while (resultado.next()) {
				// digitos holds a range as text in the form start-end.
				String digitos = resultado.getString("digitos");
				Integer diaVencimiento = resultado.getInt("dia_vencimiento");
				// Both ends are parsed as ints, so leading zeros drop: 07-09 gives 7, 8 and 9,
				// each mapped to the row's day; text without a dash fails with an index error,
				// reported as DAOException.
				int primerDigito = Integer.parseInt(digitos.split("-")[0]);
				int segundoDigito = Integer.parseInt(digitos.split("-")[1]);
				int intervalo = (segundoDigito - primerDigito);
				int digito = primerDigito;
				// The loop covers end minus start plus one values; if end is below start it adds
				// nothing, and overlapping ranges keep the day of the later row.
				for (int i = 0; i <= intervalo; i++) {
					mapaVencimientos.put(digito, diaVencimiento);
					digito++;
				}
			}
		} catch (Exception e) {
			throw new DAOException("Error cargando cargarVencimientos", e);
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (enunciado != null) {
					enunciado.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Obtiene los vencimientos de acuerdo hasta Febrero de 2017
	 * 
	 * @throws DAOException
	 */
	public void cargarVencimientosAntesMarzo2017() throws DAOException {
		Statement enunciado = null;
		ResultSet resultado = null;
		try {
			mapaVencimientosMarzo2017 = new ConcurrentHashMap<String, Integer>();
			String sql = "select * from vencimientos;";
			enunciado = conexion.createStatement();
			resultado = enunciado.executeQuery(sql);
			while (resultado.next()) {
				String digitos = resultado.getString("digitos");
				Integer diaVencimiento = resultado.getInt("dia_vencimiento");
				int primerDigito = Integer.parseInt(digitos.split("-")[0]);
				int segundoDigito = Integer.parseInt(digitos.split("-")[1]);
				int intervalo = (segundoDigito - primerDigito);
				int digito = primerDigito;
				for (int i = 0; i <= intervalo; i++) {
					// Key is the tipo_aportante text followed by the number without leading zeros,
					// so tipo 1 with range 05-06 gives 15 and 16.
					mapaVencimientosMarzo2017.put(resultado.getString("tipo_aportante") + digito, diaVencimiento);
					digito++;
				}
			}
		} catch (Exception e) {
			throw new DAOException("Error cargando cargarVencimientosAntesMarzo2017", e);
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (enunciado != null) {
					enunciado.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/***
	 * 
	 * Obtiene el campo errado de los tipo 2
	 * 
	 * @param linea
	 * @param pConexion
	 * @return el campo errado
	 * @throws DAOException
	 */
	public static String obtieneCampoErrado(LineaRegistroTipo2 linea, Connection pConexion) throws DAOException {
		PreparedStatement pst = null;
		ResultSet resultado = null;
		String campo = "";
		try {
			// With a null connection nothing runs and the result is the empty string.
			if (pConexion != null) {
				// Calls the database function validar_campo_errado_icommons with nineteen
				// arguments, all bound as text in the order below.
				String sql = "select validar_campo_errado_icommons(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
				pst = pConexion.prepareStatement(sql);
				pst.setString(1, linea.getTipoCotizanteFormato());
				pst.setString(2, linea.getSubTipoCotizanteFormato());
				// An empty value is sent as one space; a null one makes equals throw, which is
				// reported as DAOException.
				if (linea.getExtranjeroNoObligadoCotizar().equals(""))
					pst.setString(3, " ");
				else
					pst.setString(3, linea.getExtranjeroNoObligadoCotizar());
				if (linea.getColombianoResideExterior().equals(""))
					pst.setString(4, " ");
				else
					pst.setString(4, linea.getColombianoResideExterior());
				// Appending "" turns each value, whatever type its getter returns, into its String
				// form.
				pst.setString(5, linea.getIng() + "");
				pst.setString(6, linea.getRet() + "");
				pst.setString(7, linea.getTde() + "");
				pst.setString(8, linea.getTae() + "");
				pst.setString(9, linea.getTdp() + "");
				pst.setString(10, linea.getTap() + "");
				pst.setString(11, linea.getVsp() + "");
				pst.setString(12, linea.getCorrecciones() + "");
				pst.setString(13, linea.getVst() + "");
				pst.setString(14, linea.getSln() + "");
				pst.setString(15, linea.getIge() + "");
				pst.setString(16, linea.getLma() + "");
				pst.setString(17, linea.getVac() + "");
				pst.setString(18, linea.getAvp() + "");
				pst.setString(19, linea.getVct() + "");
				resultado = pst.executeQuery();
				// The result is the first column of the first row; no row leaves the empty string.
				if (resultado.next()) {
					campo = resultado.getString(1);
				}
				resultado.close();
			}
		} catch (Exception e) {
			throw new DAOException("Error obteniendo el campo errado ", e);
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (pst != null) {
					pst.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return campo;
	}

	// CARGAR INFORMACION UGPP
	/***
	 * 
	 * Cargar la informacion con la que se determina si un aportante es valido para pagar como X
	 * 
	 * @param tipoIde
	 * @param numIde
	 * @param conn
	 * @throws DAOException
	 */
	public static void cargueInfoPlanillaXUGPP(String tipoIde, String numIde, Connection conn) throws DAOException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		// Replaced on every call, so it holds rows for this aportante only and readers see the
		// last lookup.
		mapaCarguePlanillaX = new ConcurrentHashMap<String, CarguePlanillaXUgppTO>();
		CarguePlanillaXUgppTO carguePlanillaXUgppTO = null;
		try {
			stmt = conn.prepareStatement(
					"select * from aportantes_validos_planilla_x where tipo_ide =? and num_ide=? ");
			stmt.setString(1, tipoIde);
			stmt.setString(2, numIde);
			rs = stmt.executeQuery();
			while (rs.next()) {
				carguePlanillaXUgppTO = new CarguePlanillaXUgppTO();
				carguePlanillaXUgppTO.setTipoIde(rs.getString("tipo_ide"));
				carguePlanillaXUgppTO.setNumIde(rs.getString("num_ide"));
				carguePlanillaXUgppTO.setPlanillaAsc(rs.getString("planilla_asc"));
				carguePlanillaXUgppTO.setFechaPagoAsc(rs.getDate("fecha_pago_asc"));
				carguePlanillaXUgppTO.setPeriodoSalud(rs.getString("periodo_salud"));
				carguePlanillaXUgppTO.setPeriodoPension(rs.getString("periodo_pension"));
				carguePlanillaXUgppTO.setPorcentajeBeneficio(rs.getDouble("porcentaje_beneficio"));
				// Key is tipo_ide, num_ide, planilla_asc, periodo_salud and periodo_pension joined
				// without separators.
				String llave = rs.getString("tipo_ide") + rs.getString("num_ide") + rs.getString("planilla_asc")
						+ rs.getString("periodo_salud") + rs.getString("periodo_pension");
				mapaCarguePlanillaX.put(llave, carguePlanillaXUgppTO);
			}
			rs.close();
			stmt.close();
		} catch (Exception excepcion) {
			throw new DAOException("Error cargando la informacion de la UGPP para planillas X", excepcion);
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/***
	 * 
	 * Obtiene el registro pyme a partir de un registro
	 * 
	 * @param conn
	 * @param registro
	 * @throws DAOException
	 */
	public static void getRegistradosPymesByRegistro(Connection conn, RegistroAportante registro) throws DAOException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			// Matched by tipo, número and sucursal; the result is left in the static field and
			// read with getRegistradosPymes.
			stmt = conn.prepareStatement(
					"select * from registrados_pymes where tipo_ide=? and numero_ide=? and sucursal=?");
			stmt.setString(1, registro.getTipoIdentificacion());
			stmt.setString(2, registro.getNumeroIdentificacion());
			stmt.setString(3, registro.getSucursal());
			rs = stmt.executeQuery();
			// The field is reset before reading. If no row matches, it stays null, and if several
			// rows match, the last one is kept.
			registradosPymes = null;
			while (rs.next()) {
				registradosPymes = new RegistradosPymes();
				registradosPymes.setTipoIde(rs.getString("tipo_ide"));
				registradosPymes.setNumIde(rs.getString("numero_ide"));
				registradosPymes.setSucursal(rs.getString("sucursal"));
				registradosPymes.setFechaInicioActividades(rs.getDate("fecha_inicio_actividades"));
				registradosPymes.setFechaInstalacion(rs.getDate("fecinst"));
			}
			rs.close();
			stmt.close();
		} catch (Exception excepcion) {
			throw new DAOException("Error consuultando getRegistradosPymes", excepcion);
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 
	 * Obtiene las tarifas del fsp para el pago de pensionados
	 */
	public void obtenerTarifasFSPPensionados() throws DAOException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		// Replaced before the query; entries keep the database's order, each with its integer
		// range bounds and two flags for whether those bounds are inclusive.
		listaTarifasFSPPensionados = new ArrayList<TarifasFspPensionados>();
		TarifasFspPensionados tarifasFspPensionados = null;
		try {
			stmt = conexion.prepareStatement("select * from tarifas_fsp_pen ");
			rs = stmt.executeQuery();
			while (rs.next()) {
				tarifasFspPensionados = new TarifasFspPensionados();
				tarifasFspPensionados.setPorcentajeSolidaridad(rs.getDouble("tfsp_porcentaje_solidaridad"));
				tarifasFspPensionados.setPorcentajeSubsistencia(rs.getDouble("tfsp_porcentaje_subsistencia"));
				tarifasFspPensionados.setRangoInicial(rs.getInt("tfsp_rango_inicial_smlmv"));
				tarifasFspPensionados.setRangoFinal(rs.getInt("tfsp_rango_final_smlmv"));
				tarifasFspPensionados.setRangoInicialInclusivo(rs.getBoolean("tfsp_inclusive_inicio"));
				tarifasFspPensionados.setRangoFinalInclusivo(rs.getBoolean("tfsp_inclusive_fin"));
				listaTarifasFSPPensionados.add(tarifasFspPensionados);
			}
			rs.close();
			stmt.close();
		} catch (Exception excepcion) {
			throw new DAOException("Error cargando las tarifas del fondo de solidaridad de pensionados", excepcion);
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 *Carga el mapa con los departamentos y su categoría.
	 * 
	 *@throws DAOException
	 */
	public void cargarDepartamentoCategoria() throws DAOException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		// A plain HashMap, replaced before the query.
		departamentosCategoria = new HashMap<String, String>();
		try {
			stmt = conexion.prepareStatement(
					"select dep_coddepa,mun_codmuni,categoria from categoria_municipios ");
			rs = stmt.executeQuery();
			while(rs.next()) {
				// Key is departamento followed by municipio with no separator, unlike the dash
				// form of mapaMunicipios.
				String depMun = rs.getString("dep_coddepa") + rs.getString("mun_codmuni");
				departamentosCategoria.put(depMun, rs.getString("categoria"));
			}
			rs.close();
			stmt.close();
		} catch (Exception excepcion) {
			throw new DAOException("Error cargando cargarDepartamentoCategoria", excepcion);
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 
	 * Cargue de las cooperativas exentas
	 */
	public void cargarCooperativasExentas() {
		Statement statement = null;
		ResultSet resultSet = null;
		try {
			// Replaced before the query; errors are only printed, leaving an empty or partial map,
			// and an empty one is loaded again by llenarConfiguraciones.
			mapaCooperativasExentas = new HashMap<String, String>();
			String sql = "select nit,aporta_paraf from cooperativas_exentas ";
			statement = conexion.createStatement();
			resultSet = statement.executeQuery(sql);
			while (resultSet.next()) {
				// Maps a NIT to its aporta_paraf value as read.
				mapaCooperativasExentas.put(resultSet.getString("nit"), resultSet.getString("aporta_paraf"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			BaseDatos.cerrarResultSet(resultSet);
			BaseDatos.cerrarStatement(statement);
		}
	}
	
	/**
	 *Carga la informacion del aportante ESAP
	 * 
	 * @throws DAOException
	 */
	public static void obtenerAportanteEsap(String tipoIde, String numIde, Connection conn) throws DAOException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// Both results are reset on every call, so a lookup with no row leaves aportanteEsap null
		// and the map empty.
		aportanteEsap = null;
		mapaAportanteEsap = new HashMap<String, AportanteEsap>();
		try {
			pstmt = conn.prepareStatement("SELECT * FROM aportantes_validos_esap WHERE tipo_ide = ? AND num_ide = ?");
			pstmt.setString(1, tipoIde);
			pstmt.setString(2, numIde);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				aportanteEsap = new AportanteEsap();
				// The TO is filled from the arguments, not from columns, so several matching rows
				// give equal objects and a single map entry under tipoIde plus numIde.
				aportanteEsap.setTipoId(tipoIde);
				aportanteEsap.setNumeroId(numIde);
				mapaAportanteEsap.put(tipoIde + numIde, aportanteEsap);
			}
		} catch (Exception excepcion) {
			throw new DAOException("Error cargando aportanteEsap", excepcion);
		} finally {
			BaseDatos.cerrarResultSet(rs);
			BaseDatos.cerrarPrepare(pstmt);
		}
	}
		
	/**
	 * The getters return the shared collections themselves, so changes made by a caller are seen
	 * by every other reader.
	 */
	public static ConcurrentHashMap<Integer, TipoRegistro> getMapaTiposRegistro() {
		return mapaTiposRegistro;
	}

	public static ConcurrentHashMap<String, String> getMapaParametros() {
		return mapaParametros;
	}

	public static ConcurrentHashMap<String, Integer> getMapaTiposDocumento() {
		return mapaTiposDocumento;
	}

	public static ConcurrentHashMap<String, Integer> getMapaTiposPlanilla() {
		return mapaTiposPlanilla;
	}

	public static ConcurrentHashMap<String, Integer> getMapaFormasPresentacion() {
		return mapaFormasPresentacion;
	}

	public static ConcurrentHashMap<String, Integer> getMapaEntidadesSistema() {
		return mapaEntidadesSistema;
	}

	public static ConcurrentHashMap<String, Integer> getMapaEntidadesSistema2() {
		return mapaEntidadesSistema2;
	}

	public static ConcurrentHashMap<String, String> getMapaEntidadesReemplazadas() {
		return mapaEntidadesReemplazadas;
	}

	public static ConcurrentHashMap<String, Integer> getMapaTiposAportante() {
		return mapaTiposAportante;
	}

	public static ConcurrentHashMap<String, Integer> getMapaOperadores() {
		return mapaOperadores;
	}

	public static ConcurrentHashMap<String, Integer> getMapaTiposCotizante() {
		return mapaTiposCotizante;
	}

	public static ConcurrentHashMap<String, Integer> getMapaSubTiposCotizante() {
		return mapaSubTiposCotizante;
	}

	public static ConcurrentHashMap<String, Integer> getMapaCajasDepartamentos() {
		return mapaCajasDepartamentos;
	}

	public static ConcurrentHashMap<String, Integer> getMapaEntidadesPrimaMedia() {
		return mapaEntidadesPrimaMedia;
	}

	public static ConcurrentHashMap<String, Integer> getMapaFestivos() {
		return mapaFestivos;
	}

	public Connection getConexion() {
		return conexion;
	}

	public static void setMapaTiposRegistro(ConcurrentHashMap<Integer, TipoRegistro> mapaTiposRegistro) {
		ConfiguracionesHelper.mapaTiposRegistro = mapaTiposRegistro;
	}

	public static void setMapaParametros(ConcurrentHashMap<String, String> mapaParametros) {
		ConfiguracionesHelper.mapaParametros = mapaParametros;
	}

	public static void setMapaTiposDocumento(ConcurrentHashMap<String, Integer> mapaTiposDocumento) {
		ConfiguracionesHelper.mapaTiposDocumento = mapaTiposDocumento;
	}

	public static void setMapaTiposPlanilla(ConcurrentHashMap<String, Integer> mapaTiposPlanilla) {
		ConfiguracionesHelper.mapaTiposPlanilla = mapaTiposPlanilla;
	}

	public static void setMapaFormasPresentacion(ConcurrentHashMap<String, Integer> mapaFormasPresentacion) {
		ConfiguracionesHelper.mapaFormasPresentacion = mapaFormasPresentacion;
	}

	public static void setMapaEntidadesSistema(ConcurrentHashMap<String, Integer> mapaEntidadesSistema) {
		ConfiguracionesHelper.mapaEntidadesSistema = mapaEntidadesSistema;
	}

	public static void setMapaEntidadesSistema2(ConcurrentHashMap<String, Integer> mapaEntidadesSistema2) {
		ConfiguracionesHelper.mapaEntidadesSistema2 = mapaEntidadesSistema2;
	}

	public static void setMapaEntidadesReemplazadas(ConcurrentHashMap<String, String> mapaEntidadesReemplazadas) {
		ConfiguracionesHelper.mapaEntidadesReemplazadas = mapaEntidadesReemplazadas;
	}

	public static void setMapaTiposAportante(ConcurrentHashMap<String, Integer> mapaTiposAportante) {
		ConfiguracionesHelper.mapaTiposAportante = mapaTiposAportante;
	}

	public static void setMapaOperadores(ConcurrentHashMap<String, Integer> mapaOperadores) {
		ConfiguracionesHelper.mapaOperadores = mapaOperadores;
	}

	public static void setMapaTiposCotizante(ConcurrentHashMap<String, Integer> mapaTiposCotizante) {
		ConfiguracionesHelper.mapaTiposCotizante = mapaTiposCotizante;
	}

	public static void setMapaSubTiposCotizante(ConcurrentHashMap<String, Integer> mapaSubTiposCotizante) {
		ConfiguracionesHelper.mapaSubTiposCotizante = mapaSubTiposCotizante;
	}

	public static void setMapaCajasDepartamentos(ConcurrentHashMap<String, Integer> mapaCajasDepartamentos) {
		ConfiguracionesHelper.mapaCajasDepartamentos = mapaCajasDepartamentos;
	}

	public static void setMapaEntidadesPrimaMedia(ConcurrentHashMap<String, Integer> mapaEntidadesPrimaMedia) {
		ConfiguracionesHelper.mapaEntidadesPrimaMedia = mapaEntidadesPrimaMedia;
	}

	public static void setMapaFestivos(ConcurrentHashMap<String, Integer> mapaFestivos) {
		ConfiguracionesHelper.mapaFestivos = mapaFestivos;
	}

	/**
	 * Changes only this instance's connection; data already loaded in the static fields stays as
	 * it is.
	 */
	public void setConexion(Connection conexion) {
		this.conexion = conexion;

	}

	public static List<ClaseRiesgoDTO> getListaClaseRiesgos() {
		return listaClaseRiesgos;
	}

	public static void setListaClaseRiesgos(List<ClaseRiesgoDTO> listaClaseRiesgos) {
		ConfiguracionesHelper.listaClaseRiesgos = listaClaseRiesgos;
	}

	public static ConcurrentHashMap<String, LinkedList<ValidacionTO>> getMapaValidaciones() {
		return mapaValidaciones;
	}

	public static void setMapaValidaciones(ConcurrentHashMap<String, LinkedList<ValidacionTO>> mapaValidaciones) {
		ConfiguracionesHelper.mapaValidaciones = mapaValidaciones;
	}

	/**
	 * May be null; see getPlanillaPaga.
	 */
	public static HashMap<String, List<PlanillaAsociadaDTO>> getMapaPlanillaAsociada() {
		return mapaPlanillaAsociada;
	}

	public static void setMapaPlanillaAsociada(HashMap<String, List<PlanillaAsociadaDTO>> mapaPlanillaAsociada) {
		ConfiguracionesHelper.mapaPlanillaAsociada = mapaPlanillaAsociada;
	}

	public static ConcurrentHashMap<String, Prestadora> getMapaPrestadoras() {
		return mapaPrestadoras;
	}

	public static void setMapaPrestadoras(ConcurrentHashMap<String, Prestadora> mapaPrestadoras) {
		ConfiguracionesHelper.mapaPrestadoras = mapaPrestadoras;
	}

	public static ConcurrentHashMap<String, ArrayList<String>> getMapaTarifas() {
		return mapaTarifas;
	}

	public static void setMapaTarifas(ConcurrentHashMap<String, ArrayList<String>> mapaTarifas) {
		ConfiguracionesHelper.mapaTarifas = mapaTarifas;
	}

	public static ConcurrentHashMap<Integer, Integer> getMapaDepartamentos() {
		return mapaDepartamentos;
	}

	public static void setMapaDepartamentos(ConcurrentHashMap<Integer, Integer> mapaDepartamentos) {
		ConfiguracionesHelper.mapaDepartamentos = mapaDepartamentos;
	}

	public static ConcurrentHashMap<String, Integer> getMapaMunicipios() {
		return mapaMunicipios;
	}

	public static void setMapaMunicipios(ConcurrentHashMap<String, Integer> mapaMunicipios) {
		ConfiguracionesHelper.mapaMunicipios = mapaMunicipios;
	}

	public static ConcurrentHashMap<String, CarguePlanillaXUgppTO> getMapaCarguePlanillaX() {
		return mapaCarguePlanillaX;
	}

	public static void setMapaCarguePlanillaX(ConcurrentHashMap<String, CarguePlanillaXUgppTO> mapaCarguePlanillaX) {
		ConfiguracionesHelper.mapaCarguePlanillaX = mapaCarguePlanillaX;
	}

	public static ConcurrentHashMap<String, String> getMapaNitsCot58() {
		return mapaNitsCot58;
	}

	/**
	 * 
	 * Obtiene los porcentajes de cotizacion de tarifa plena FSP, cargandolos
	 * con valores fijos si aun no se han cargado.
	 */
	public static Set<Double> getlistaTarifaPlenaFsp() {
		// The fixed values are added only when the set is null or empty, so a non-empty set given
		// to setListaTarifaPlenaFsp is returned unchanged.
		if (listaTarifaPlenaFsp == null) {
			listaTarifaPlenaFsp = new HashSet<Double>();
		}
		if (listaTarifaPlenaFsp == null || listaTarifaPlenaFsp.isEmpty()) {
			// Twenty fixed percentages, not read from the database.
			listaTarifaPlenaFsp.add(4.0);
			listaTarifaPlenaFsp.add(11.5);
			listaTarifaPlenaFsp.add(12.5);
			listaTarifaPlenaFsp.add(13.5);
			listaTarifaPlenaFsp.add(14.5);
			listaTarifaPlenaFsp.add(15.0);
			listaTarifaPlenaFsp.add(15.5);
			listaTarifaPlenaFsp.add(16.0);
			listaTarifaPlenaFsp.add(17.5);
			listaTarifaPlenaFsp.add(18.5);
			listaTarifaPlenaFsp.add(19.5);
			listaTarifaPlenaFsp.add(20.0);
			listaTarifaPlenaFsp.add(21.0);
			listaTarifaPlenaFsp.add(22.0);
			listaTarifaPlenaFsp.add(23.5);
			listaTarifaPlenaFsp.add(24.5);
			listaTarifaPlenaFsp.add(25.0);
			listaTarifaPlenaFsp.add(25.5);
			listaTarifaPlenaFsp.add(26.0);
			listaTarifaPlenaFsp.add(35.0);
		}
		return listaTarifaPlenaFsp;
	}

	/**
	 * 
	 * Capturar las validaciones que se excepcionan a un
	 * tipo cotizante
	 */
	private List<Integer> obtenerValidacionesExceptuadasXCotizante(String tipoCotizante) {
		ResultSet resultado = null;
		PreparedStatement preparedStatement = null;
		String sql = "";
		// Errors are printed and the list read so far is returned, so a failed query leads
		// obtenerValidaciones to apply fewer or no exceptions.
		List<Integer> lstValidacionesExceptuadas = new ArrayList<Integer>();
		try {
			sql = " SELECT id_validacion " + "\tFROM validaciones_exceptuado_x_tipo_cotizante "
					+ "\twhere  tipo_cotizante = ?";
			preparedStatement = conexion.prepareStatement(sql);
			preparedStatement.setString(1, tipoCotizante);
			resultado = preparedStatement.executeQuery();
			while (resultado.next()) {
				lstValidacionesExceptuadas.add(resultado.getInt("id_validacion"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (resultado != null) {
					resultado.close();
				}
				if (preparedStatement != null) {
					preparedStatement.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return lstValidacionesExceptuadas;
	}

	/**
	 * Returns the set as it is, without the fill done by getlistaTarifaPlenaFsp.
	 */
	public static Set<Double> getListaTarifaPlenaFsp() {
		return listaTarifaPlenaFsp;
	}

	public static void setListaTarifaPlenaFsp(Set<Double> listaTarifaPlenaFsp) {
		ConfiguracionesHelper.listaTarifaPlenaFsp = listaTarifaPlenaFsp;
	}

	public static ConcurrentHashMap<String, LinkedList<ValidacionTO>> getMapaValidacionesEncabezado() {
		return mapaValidacionesEncabezado;
	}

	public static void setMapaValidacionesEncabezado(
			ConcurrentHashMap<String, LinkedList<ValidacionTO>> mapaValidacionesEncabezado) {
		ConfiguracionesHelper.mapaValidacionesEncabezado = mapaValidacionesEncabezado;
	}

	public static ConcurrentHashMap<String, HomologacionEstructuraArchivosSalida> getMapaEstructuraSalida() {
		return mapaEstructuraSalida;
	}

	public static void setMapaEstructuraSalida(
			ConcurrentHashMap<String, HomologacionEstructuraArchivosSalida> mapaEstructuraSalida) {
		ConfiguracionesHelper.mapaEstructuraSalida = mapaEstructuraSalida;
	}

	public static ValidadorActivosService getService() {
		// Built on first use; AbstractService is configured from the constructor's properties only
		// when it has none yet.
		if (service == null) {
			if (properties != null && AbstractService.getProperties() == null) {
				AbstractService.config(properties);
			}
			// Later calls return the cached service until setService replaces it.
			service = ValidadorActivosServiceImpl.getInstance();
		}
		return service;
	}

	public static void setService(ValidadorActivosService service) {
		ConfiguracionesHelper.service = service;
	}
	public static ValidadorPensionadosService getServicePen() {
		if (servicePen == null) {
			if (properties != null && AbstractService.getProperties() == null) {
				AbstractService.config(properties);
			}
			servicePen = ValidadorPensionadosServiceImpl.getInstance();
		}
		return servicePen;
	}

	/**
	 * Overload of setService: the declared type of the argument decides whether the activos or the
	 * pensionados service is replaced.
	 */
	public static void setService(ValidadorPensionadosService servicePen) {
		ConfiguracionesHelper.servicePen = servicePen;
	}

	public static RegistradosPymes getRegistradosPymes() {
		return registradosPymes;
	}

	public static void setRegistradosPymes(RegistradosPymes registradosPymes) {
		ConfiguracionesHelper.registradosPymes = registradosPymes;
	}

	public static ConcurrentHashMap<Integer, Integer> getMapaVencimientos() {
		return mapaVencimientos;
	}

	public static void setMapaVencimientos(ConcurrentHashMap<Integer, Integer> mapaVencimientos) {
		ConfiguracionesHelper.mapaVencimientos = mapaVencimientos;
	}

	public static List<PorcentajeIntereses> getListPorcentajeIntereses() {
		return listPorcentajeIntereses;
	}

	public static void setListPorcentajeIntereses(List<PorcentajeIntereses> listPorcentajeIntereses) {
		ConfiguracionesHelper.listPorcentajeIntereses = listPorcentajeIntereses;
	}

	public static ConcurrentHashMap<String, Integer> getMapaVencimientosMarzo2017() {
		return mapaVencimientosMarzo2017;
	}

	public static void setMapaVencimientosMarzo2017(ConcurrentHashMap<String, Integer> mapaVencimientosMarzo2017) {
		ConfiguracionesHelper.mapaVencimientosMarzo2017 = mapaVencimientosMarzo2017;
	}

	public static List<TarifasFspPensionados> getListaTarifasFSPPensionados() {
		return listaTarifasFSPPensionados;
	}

	public static void setListaTarifasFSPPensionados(List<TarifasFspPensionados> listaTarifasFSPPensionados) {
		ConfiguracionesHelper.listaTarifasFSPPensionados = listaTarifasFSPPensionados;
	}

	public static Map<String, String> getDepartamentosCategoria() {
		return departamentosCategoria;
	}

	public static void setDepartamentosCategoria(Map<String, String> departamentosCategoria) {
		ConfiguracionesHelper.departamentosCategoria = departamentosCategoria;
	}

	public static Map<String, String> getMapaCooperativasExentas() {
		return mapaCooperativasExentas;
	}

	public static void setMapaCooperativasExentas(Map<String, String> mapaCooperativasExentas) {
		ConfiguracionesHelper.mapaCooperativasExentas = mapaCooperativasExentas;
	}

	public static AportanteEsap getAportanteEsap() {
		return aportanteEsap;
	}

	public static void setAportanteEsap(AportanteEsap aportanteEsap) {
		ConfiguracionesHelper.aportanteEsap = aportanteEsap;
	}

	public static List<String> getActividadEconomica() {
		return actividadEconomica;
	}

	public static void setActividadEconomica(List<String> actividadEconomica) {
		ConfiguracionesHelper.actividadEconomica = actividadEconomica;
	}

	public static Map<String, AportanteEsap> getMapaAportanteEsap() {
		return mapaAportanteEsap;
	}

	public static void setMapaAportanteEsap(Map<String, AportanteEsap> mapaAportanteEsap) {
		ConfiguracionesHelper.mapaAportanteEsap = mapaAportanteEsap;
	}
	
}
